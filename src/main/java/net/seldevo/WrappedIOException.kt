/*
 * Unchecked wrapper for an IOException; the mutable error field starts as the wrapped cause.
 */
package net.seldevo

import java.io.IOException

class WrappedIOException(val wrapped: IOException) : RuntimeException(wrapped) {
    var error: IOException = wrapped
}
