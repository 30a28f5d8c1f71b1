/*
 * Watches timeouts on one shared daemon thread, which calls timedOut() when an entered limit
 * passes. Callers pair enter() before an operation with exit() after it. enter() schedules fire(),
 * and exit() cancels it and reports whether it ran first. pending and fired are shared with that
 * thread under this object's lock.
 */
package prilerio

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** A [Timeout] kept by a watchdog thread, which calls [timedOut] when an entered timeout passes. */
abstract class AsyncTimeout : Timeout() {
  private var pending: ScheduledFuture<*>? = null
  private var fired = false

  /** Starts watching; does nothing when neither a timeout nor a deadline is set. */
  fun enter() {
    val now = System.nanoTime()
    val nanos = when {
      // When both are set, the nearer limit wins, so a 5 s timeout with a deadline 2 s away gives
      // 2 s.
      hasDeadline && timeoutNanos != 0L -> minOf(timeoutNanos, deadlineNanoTime - now)
      hasDeadline -> deadlineNanoTime - now
      else -> timeoutNanos
    }
    if (nanos == 0L && !hasDeadline) return
    synchronized(this) {
      check(pending == null) { "Unbalanced enter/exit" }
      pending = watchdog.schedule(Runnable { fire() }, nanos, TimeUnit.NANOSECONDS)
    }
  }

  private fun fire() {
    synchronized(this) {
      // A null pending means exit() already ran, so a late fire is ignored.
      if (pending == null) return
      fired = true
    }
    timedOut()
  }

  /** Stops watching; returns true if the timeout passed first. */
  fun exit(): Boolean = synchronized(this) {
    pending?.cancel(false)
    pending = null
    fired.also { fired = false }
  }

  /** Called on the watchdog thread when the timeout passes. */
  protected abstract fun timedOut()

  open fun newTimeoutException(cause: IOException?): IOException =
    InterruptedIOException("timeout").apply { if (cause != null) initCause(cause) }

  private companion object {
    val watchdog = ScheduledThreadPoolExecutor(1) { r -> Thread(r, "prilerio Watchdog").apply { isDaemon = true } }
      .apply { removeOnCancelPolicy = true }
  }
}
