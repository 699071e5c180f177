package com.lorritor.discountclub.application

/** Обертка над корневым исключением */
open class ApplicationThrowable(cause: Throwable) : Throwable(cause)
