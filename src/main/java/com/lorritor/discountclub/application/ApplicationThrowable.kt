package com.lorritor.discountclub.application

/** Обертка над корневым исключением */
class ApplicationThrowable(cause: Throwable) : Throwable(cause)
