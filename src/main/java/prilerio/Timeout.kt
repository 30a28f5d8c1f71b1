/*
 * Holds the limits AsyncTimeout reads: a per-wait timeout in nanoseconds, where 0 means none, and
 * an optional deadline.
 */
package prilerio

import java.util.concurrent.TimeUnit

/** How long an operation may take: a timeout for each wait, and/or a deadline. */
open class Timeout {
  var timeoutNanos = 0L
    private set
  var hasDeadline = false
    private set
  var deadlineNanoTime = 0L
    private set

  /** 0 means no timeout. */
  fun timeout(timeout: Long, unit: TimeUnit): Timeout = apply {
    require(timeout >= 0) { "timeout < 0: $timeout" }
    timeoutNanos = unit.toNanos(timeout)
  }

  fun deadline(duration: Long, unit: TimeUnit): Timeout = apply {
    require(duration > 0) { "duration <= 0: $duration" }
    hasDeadline = true
    // The deadline is a System.nanoTime() instant, so it follows elapsed time, not the wall clock.
    deadlineNanoTime = System.nanoTime() + unit.toNanos(duration)
  }
}
