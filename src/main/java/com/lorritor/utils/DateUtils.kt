/*
 * Parses date strings by enum pattern and builds localized day-of-month text from string
 * resources, using Date's month, day and year getters.
 */
package com.lorritor.utils

import com.lorritor.discountclub.R
import com.lorritor.utils.resources.ResourcesUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun getCurrentTimeInMilliseconds() = Calendar.getInstance().timeInMillis

    fun getDate(date: String, format: DateFormat): Date? {
        return try {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
            // parsing uses the device locale.
            SimpleDateFormat(format.pattern, Locale.getDefault()).parse(date)
        } catch (ex: Exception) {
            // Any parse failure is logged and returned as null.
            ex.printStackTrace()
            null
        }
    }

    /**
     * Day of month formatted with the month-specific pattern from resources.
     */
    fun getBeforeDateOfMonthString(date: Date): String {
        // date.month is zero-based, so January picks index 0 and the array needs twelve entries.
        return String.format(
            ResourcesUtils.getStringArray(R.array.before_date_of_month_string)[date.month],
            date.date
        )
    }

    /**
     * Day of month followed by the year and a trailing dot.
     */
    fun getBeforeDateOfMonthInYearString(date: Date): String {
        // Date.year counts years since 1900, so adding 1900 gives the calendar year.
        return getBeforeDateOfMonthString(date) +
                " " +
                ResourcesUtils.getString(R.string.until_year, date.year + 1900) +
                "."
    }

}
