/*
 * Ties fused location updates to a fragment's lifecycle. Building it registers it as a lifecycle
 * observer, and onCreate creates the settings checker, the platform client and the client
 * callback. startLocationUpdates runs the settings check at once if the fragment is resumed, or
 * defers it to onResume. A passed check requests updates on the main looper, and onPause removes
 * them. The flags that drive this live in a ViewModel scoped to the fragment.
 */
package com.lorritor.extensions.location

import android.location.Location
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.lorritor.extensions.location.contracts.PlatformFusedLocationProviderClient
import com.lorritor.extensions.location.fabrics.PlatformLocationProviderFabric
import java.util.concurrent.TimeUnit

class LocationProvider private constructor(
    private val fragment: Fragment,
    private val request: Request,
    private val callback: Callback
) : DefaultLifecycleObserver {

    private val fabric = PlatformLocationProviderFabric.instance()
    /**
     * The ViewModel is keyed by class within the fragment's store, so every LocationProvider built
     * for the same fragment shares this state, and it survives configuration changes.
     */
    private val state = ViewModelProvider(owner = fragment)[LocationProviderState::class.java]
    /**
     * These three are assigned only in onCreate, so calling stop or pause before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: PlatformFusedLocationProviderClient
    private lateinit var clientCallback: PlatformFusedLocationProviderClient.Callback
    private lateinit var checkerStartingLocationUpdates: LocationRequestSettingsChecker

    init {
        // Adding the observer replays missed lifecycle events synchronously, so a provider built
        // after the fragment has started reaches onCreate too late to register for the activity
        // result.
        fragment.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The checker registers for an activity result, which has to happen before the fragment is started
        checkerStartingLocationUpdates = initChecker()
        client = initClient()
        clientCallback = initClientCallback()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        state.isResumed = true
        // This resumes a start that was deferred while paused, and also restarts updates after
        // every pause, because a successful check leaves this flag true.
        if (state.startLocationUpdatesOnResume) {
            startLocationUpdates()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        state.isResumed = false
        // Only the active request is removed, and startLocationUpdatesOnResume is kept, so the
        // next onResume runs a fresh settings check and starts again.
        if (state.isLocationRequesting) {
            removeLocationUpdates()
        }
    }

    fun startLocationUpdates() {
        // Nothing happens while updates are running, or once a settings check has failed, since
        // nothing here clears that flag.
        if (!state.isLocationRequesting && !state.isLocationRequestCanNotBeExecuted) {
            if (state.isResumed) {
                checkerStartingLocationUpdates.check()
            } else {
                // Not resumed: onResume picks up the start, and the settings check runs then.
                state.startLocationUpdatesOnResume = true
            }
        }
    }

    fun stopLocationUpdates() {
        removeLocationUpdates()
        // Clearing the flag keeps the next onResume from restarting updates.
        state.startLocationUpdatesOnResume = false
    }

    fun pauseLocationUpdatesUntilOnResume() {
        removeLocationUpdates()
        // Keeping the flag means onResume restarts updates even though they are stopped now.
        state.startLocationUpdatesOnResume = true
    }

    private fun initChecker(): LocationRequestSettingsChecker {
        return LocationRequestSettingsChecker
            .with(fragment = fragment, fabric = fabric)
            .forRequest(locationRequest = request)
            .onAvailable {
                // Setting this flag makes pause and resume cycles restart updates. For example,
                // start while resumed, then pause, then resume leads to a second check and a new
                // request.
                state.startLocationUpdatesOnResume = true
                startLocationUpdatesUnsafe()
            }
            .onUnavailable {
                state.startLocationUpdatesOnResume = false
                // This blocks every later startLocationUpdates call for as long as this state
                // object lives.
                state.isLocationRequestCanNotBeExecuted = true
                callback.onLocationRequestCanNotBeExecuted()
            }
            .build()
    }

    private fun initClient(): PlatformFusedLocationProviderClient {
        // requireActivity throws if the fragment is not attached, which it always is by onCreate.
        return fabric.getFusedLocationProviderClient(activity = fragment.requireActivity())
    }

    private fun initClientCallback(): PlatformFusedLocationProviderClient.Callback {
        return object : PlatformFusedLocationProviderClient.Callback {
            override fun onLocationResult(locationResult: Result) {
                // Only the first location of each batch is forwarded, and an empty batch is
                // dropped silently.
                val location = locationResult.locations.firstOrNull() ?: return
                callback.onLocationResultReceive(location = location)
            }
        }
    }

    private fun startLocationUpdatesUnsafe() {
        // Results are delivered on the main thread.
        val looper = Looper.getMainLooper()
        client.requestLocationUpdates(
            request = request,
            callback = clientCallback,
            looper = looper
        )
        // The flag is set only after the request call returns, so a throwing request leaves it
        // false.
        state.isLocationRequesting = true
        callback.onLocationUpdatesStart()
    }

    private fun removeLocationUpdates() {
        // The client is called even when no request is active, because stop and pause call this
        // unconditionally.
        client.removeLocationUpdates(callback = clientCallback)
        state.isLocationRequesting = false
    }

    class Builder internal constructor(
        private val fragment: Fragment
    ) {

        private var request: Request? = null
        private var onLocationResultReceive: ((location: Location) -> Unit)? = null
        private var onLocationUpdatesStart: (() -> Unit)? = null
        private var onLocationRequestCanNotBeExecuted: (() -> Unit)? = null

        fun forRequest(request: Request) = apply {
            this.request = request
        }

        fun onLocationResultReceive(callback: (location: Location) -> Unit) = apply {
            onLocationResultReceive = callback
        }

        fun onLocationUpdatesStart(callback: () -> Unit) = apply {
            onLocationUpdatesStart = callback
        }

        fun onLocationRequestCanNotBeExecuted(callback: () -> Unit) = apply {
            onLocationRequestCanNotBeExecuted = callback
        }

        /**
         * A missing request falls back to Request() defaults, and unset lambdas become no-ops.
         */
        fun build(): LocationProvider {
            return LocationProvider(
                fragment = fragment,
                request = request ?: Request(),
                callback = object : Callback {
                    override fun onLocationResultReceive(location: Location) {
                        this@Builder.onLocationResultReceive?.invoke(location)
                    }

                    override fun onLocationUpdatesStart() {
                        this@Builder.onLocationUpdatesStart?.invoke()
                    }

                    override fun onLocationRequestCanNotBeExecuted() {
                        this@Builder.onLocationRequestCanNotBeExecuted?.invoke()
                    }
                }
            )
        }
    }

    interface Callback {

        fun onLocationResultReceive(location: Location)

        fun onLocationUpdatesStart()

        fun onLocationRequestCanNotBeExecuted()
    }

    /**
     * The defaults are high accuracy, interval 5000 ms, fastestInterval 30000 ms, problem
     * resolution shown, updatesCount null and waitForAccurateLocation true.
     */
    class Request constructor(
        var priority: LocationRequestPriority = LocationRequestPriority.PRIORITY_HIGH_ACCURACY,
        var interval: Long = DEFAULT_REQUEST_INTERVAL_IN_MILLISECONDS,
        var fastestInterval: Long = FASTEST_REQUEST_INTERVAL_IN_MILLISECONDS,
        var showProblemsResolution: Boolean = true,
        var updatesCount: Int? = null,
        var waitForAccurateLocation: Boolean = true
    ) {

        companion object {
            private val DEFAULT_REQUEST_INTERVAL_IN_MILLISECONDS =
                TimeUnit.SECONDS.toMillis(5L)
            private val FASTEST_REQUEST_INTERVAL_IN_MILLISECONDS =
                TimeUnit.SECONDS.toMillis(30L)
        }
    }

    /**
     * This wraps the batch of locations handed to the client callback.
     */
    data class Result(val locations: List<Location>)

    companion object {

        /**
         * This is the entry point, and build() must run before the fragment starts.
         */
        fun with(fragment: Fragment): Builder {
            return Builder(fragment = fragment)
        }
    }
}
