/*
 * Declares the read side of the byte stream: sources fill a Buffer with up to a requested count,
 * expose a Timeout, and close.
 */
package prilerio

import java.io.Closeable
import java.io.IOException

/** A source of bytes. */
interface Source : Closeable {
  /**
   * Reads up to [byteCount] bytes into [sink].
   *
   * @param sink the buffer to read into
   * @param byteCount the maximum number of bytes to read
   */
  fun read(sink: Buffer, byteCount: Long): Long

  /** Returns the timeout for this source. */
  fun timeout(): Timeout

  @Throws(IOException::class)
  override fun close()
}
