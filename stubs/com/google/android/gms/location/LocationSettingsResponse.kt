// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResponse:
// the result of a location settings check that passed.
package com.google.android.gms.location

/** What a passed [SettingsClient.checkLocationSettings] completes with. */
class LocationSettingsResponse internal constructor()
