/*
 * Drains the main looper, then tests done; between tries it sleeps 10 ms of real time, and once
 * timeoutMs has passed it throws AssertionError.
 */
package support

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, letting the app's IO coroutines finish meanwhile. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}
