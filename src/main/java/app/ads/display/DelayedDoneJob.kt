/*
 * Suspends the caller for two seconds, then runs the supplied completion callback.
 */
package app.ads.display

import kotlinx.coroutines.delay

class DelayedDoneJob(private val onDone: () -> Unit) {

    suspend operator fun invoke() {
        delay(2_000)
        onDone()
    }
}
