// Stand-in for Google Play services' com.google.android.gms.location.LocationResult: the
// locations of one fused location update.
package com.google.android.gms.location

import android.location.Location

/**
 * One update of a location request.
 *
 * @property locations the update's locations, oldest first
 */
class LocationResult internal constructor(val locations: List<Location>)
