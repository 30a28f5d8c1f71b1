/*
 * Checks that SocketAsyncTimeout closes its socket when the timeout expires and leaves it open
 * when exit comes first. enter() starts the countdown, and exit() stops it and reports whether it
 * had already fired. newTimeoutException wraps a cause in a SocketTimeoutException.
 */
package library

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import prilerio.SocketAsyncTimeout
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

class LibraryTimeoutTest {
    @Test
    fun socketIsClosedWhenItsDeadlinePasses() {
        val socket = Socket()
        // A 50 ms timeout, armed by the enter() call that follows.
        val timeout = SocketAsyncTimeout(socket).apply { timeout(50, TimeUnit.MILLISECONDS) }
        timeout.enter()
        // The close happens on another thread, so the test polls every 10 ms for up to five
        // seconds instead of sleeping a fixed time.
        val end = System.currentTimeMillis() + 5_000
        while (!socket.isClosed && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(socket.isClosed)
        // exit() returns true because the timeout had already fired.
        assertTrue(timeout.exit())

        val cause = IOException("read")
        // The cause is kept on the new exception so the original read failure stays visible.
        val e = timeout.newTimeoutException(cause)
        assertTrue(e is SocketTimeoutException)
        assertSame(cause, e.cause)
    }

    @Test
    fun exitBeforeTheDeadlineLeavesTheSocketOpen() {
        val socket = Socket()
        // A ten-second deadline, far beyond the test's run time.
        val timeout = SocketAsyncTimeout(socket).apply { deadline(10, TimeUnit.SECONDS) }
        timeout.enter()
        // false means exit() arrived before the deadline, which cancels it.
        assertFalse(timeout.exit())
        // A short pause shows that no close was still pending after the cancel.
        Thread.sleep(50)
        assertFalse(socket.isClosed)
    }
}
