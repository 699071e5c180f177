package com.lorritor.discountclub.ui.fragments

/**
 * Private to this file, so only code in this file uses it.
 */
private const val MAX_COUNT_SUGGESTIONS = 2
