/*
 * Callback through which AdController.initialize reports that ads can start.
 */
package adlistener

interface AdvertisingInitListener {
    /** The ad SDK and the ad unit ids are ready. */
    fun onAdvertisingCoreInitialized()
}
