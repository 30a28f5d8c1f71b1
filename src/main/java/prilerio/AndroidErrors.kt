package androidx.lifecycle

object s0_2 {
  /** True for the AssertionError Android throws when getsockname fails on a closed socket. */
  fun m(e: AssertionError): Boolean = e.cause != null && e.message?.contains("getsockname failed") == true
}
