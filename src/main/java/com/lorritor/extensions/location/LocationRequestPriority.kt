/*
 * Lists the accuracy and power levels a location request can ask for.
 */
package com.lorritor.extensions.location

enum class LocationRequestPriority {
    PRIORITY_HIGH_ACCURACY,
    PRIORITY_BALANCED_POWER_ACCURACY,
    PRIORITY_LOW_POWER,
    PRIORITY_NO_POWER,
    PRIORITY_HD_ACCURACY,
    PRIORITY_INDOOR
}
