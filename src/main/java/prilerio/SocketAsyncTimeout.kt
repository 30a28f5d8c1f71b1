/*
 * Adapts AsyncTimeout to a socket: when the deadline passes, timedOut closes the socket, and
 * timeouts are reported as SocketTimeoutException carrying any cause.
 */
package prilerio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(val socket: Socket) : AsyncTimeout() {
  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      Loggers.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // An AssertionError that AndroidErrors recognises as a getsockname failure is only logged;
      // any other is rethrown.
      if (AndroidErrors.isGetsocknameError(e)) {
        Loggers.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
