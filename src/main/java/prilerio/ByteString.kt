/*
 * Wraps a byte array with value equality, hashing, and hex, Base64, digest and ASCII-lowercase
 * views. The constructor keeps the given array without copying, so callers must not change it
 * afterwards; toByteArray() returns a copy instead.
 */
package prilerio

import util.Util
import java.security.MessageDigest
import java.util.Base64

/** An immutable sequence of bytes. */
open class ByteString(internal val data: ByteArray) {
  @Transient internal var hash = 0

  open fun base64(): String = Base64.getEncoder().encodeToString(data)

  open fun digest(algorithm: String): ByteString = ByteString(MessageDigest.getInstance(algorithm).digest(data))

  open fun size(): Int = data.size

  /**
   * Formatting a Byte with %02x treats negatives as unsigned, so -1 becomes "ff".
   */
  open fun hex(): String = data.joinToString("") { "%02x".format(it) }

  /**
   * Only codes 65..90 (A..Z) move up by 32 to lowercase; every other byte is kept.
   */
  open fun toAsciiLowercase(): ByteString =
    ByteString(ByteArray(data.size) { val c = data[it].toInt(); (if (c in 65..90) c + 32 else c).toByte() })

  open fun toByteArray(): ByteArray = data.copyOf()

  open fun getByte(pos: Int): Byte = data[pos]

  open fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean =
    other.rangeEquals(otherOffset, data, offset, byteCount)

  /**
   * The bounds checks make a range that runs past either array's end compare false rather than
   * throw.
   */
  open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
    offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
      Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount)

  /** Appends [byteCount] bytes from [offset] to [buffer]. */
  open fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(data, offset, byteCount)
  }

  override fun equals(other: Any?): Boolean =
    other === this || other is ByteString && other.size() == data.size && other.rangeEquals(0, data, 0, data.size)

  override fun hashCode(): Int {
    if (hash == 0) hash = data.contentHashCode()
    return hash
  }

  override fun toString(): String = if (data.isEmpty()) "[size=0]" else "[hex=${hex()}]"

  companion object {
    @JvmField val EMPTY = ByteString(ByteArray(0))
  }
}
