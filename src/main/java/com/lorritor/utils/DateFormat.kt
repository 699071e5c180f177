/*
 * Lists date patterns; each constant holds its SimpleDateFormat pattern.
 */
package com.lorritor.utils

enum class DateFormat(val pattern: String) {

    DD_MM_YYYY("dd.MM.yyyy")

}
