/*
 * Needs a cause and the text in the message; a null message gives false.
 */
package prilerio

object AndroidErrors {
  /** True for the AssertionError Android throws when getsockname fails on a closed socket. */
  fun isGetsocknameError(e: AssertionError): Boolean = e.cause != null && e.message?.contains("getsockname failed") == true
}
