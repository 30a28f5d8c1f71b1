/*
 * Declares the write side of the byte stream: sinks take bytes from a Buffer, flush, close and
 * expose a Timeout.
 */
package prilerio

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/** Receives a stream of bytes. */
interface Sink : Closeable, Flushable {
  fun write(source: Buffer, byteCount: Long)

  @Throws(IOException::class)
  override fun flush()

  /** Returns the timeout for this sink. */
  fun timeout(): Timeout

  override fun close()
}
