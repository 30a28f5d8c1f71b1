/*
 * Presents bytes scattered across several arrays as one ByteString without joining them. Every
 * positional method maps a logical offset to a segment index, then to an index inside that
 * segment's array, using the two halves of directory; reads, comparisons and buffer writes walk
 * segment by segment from there. Methods that need one contiguous array, such as base64, hex and
 * toString, first copy everything through byteArray into a plain ByteString.
 */
package prilerio

import segments.Segments
import util.Util
import java.security.MessageDigest

/**
 * A [ByteString] whose bytes are spread over several segment arrays. [directory] holds the
 * cumulative end offset of each segment, followed by the start position inside each segment.
 */
class SegmentedByteString(
  @Transient val segments: Array<ByteArray>,
  @Transient val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {
  override fun base64(): String = toByteString().base64()
  override fun digest(algorithm: String): ByteString {
    val digestBytes = MessageDigest.getInstance(algorithm).run {
      var pos = 0
      for (s in segments.indices) {
        // For each segment, the bytes used are directory[s] minus the running offset, starting at
        // that segment's stored start position.
        val segmentPos = directory[segments.size + s]
        val nextSegmentOffset = directory[s]
        update(segments[s], segmentPos, (nextSegmentOffset - pos))
        pos = nextSegmentOffset
      }
      digest()
    }
    return ByteString(digestBytes)
  }

  /**
   * The last cumulative end offset is the total length.
   */
  override fun size(): Int = directory[segments.size - 1]

  override fun hex(): String = toByteString().hex()

  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  override fun toByteArray(): ByteArray = byteArray()

  override fun getByte(pos: Int): Byte {
    Util.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = Segments.segment(this, pos)
    // Example: segments of 3 and 4 bytes starting at positions 2 and 0 give directory [3, 7, 2,
    // 0]; for pos 5 in segment 1 the offset is 3, so the byte read is segments[1][5 - 3 + 0],
    // index 2.
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
    // Out-of-range requests return false rather than throwing; the other string's bounds are left
    // to its own rangeEquals.
    if (offset < 0 || offset > size() - byteCount) return false
    var otherOffset = otherOffset

    // Go segment-by-segment comparing the other ByteString's segments with ours.
    var s = Segments.segment(this, offset)
    var pos = offset
    val limit = pos + byteCount
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      // count stops at whichever comes first, the end of the request or the end of the current
      // segment, so a range spanning segments is compared in pieces; pos - segmentOffset +
      // segmentPos turns the logical position into an array index.
      val count = minOf(limit, segmentOffset + segmentSize) - pos

      if (!other.rangeEquals(otherOffset, segments[s], pos - segmentOffset + segmentPos, count)) {
        return false
      }

      otherOffset += count
      pos += count
      s++
    }
    return true
  }

  override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    // Unlike the ByteString overload, both ranges are checked here before any comparison.
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }

    var otherOffset = otherOffset
    // Go segment-by-segment comparing ranges of the other array with our segments.
    var s = Segments.segment(this, offset)
    var pos = offset
    val limit = pos + byteCount
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val count = minOf(limit, segmentOffset + segmentSize) - pos

      if (!Util.arrayRangeEquals(segments[s], pos - segmentOffset + segmentPos, other,
              otherOffset, count)) {
        return false
      }

      otherOffset += count
      pos += count
      s++
    }
    return true
  }

  override fun hashCode(): Int {
    var result = hash
    // hash caches the result, with 0 meaning not yet computed, so contents that hash to 0 are
    // recomputed on every call.
    if (result != 0) return result

    result = 1
    var s = 0
    var pos = 0
    while (s < segments.size) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]

      var i = segmentPos
      val limit = segmentPos + (nextSegmentOffset - pos)
      while (i < limit) {
        // Each byte is folded in as a signed value, in logical order across segments.
        result = 31 * result + segment[i]
        i++
      }

      pos = nextSegmentOffset
      s++
    }
    hash = result
    return result
  }

  override fun equals(other: Any?): Boolean = when {
    other === this -> true
    // Equality needs the same size and equal bytes, regardless of how either side is split into
    // segments.
    other is ByteString -> other.size() == size() && rangeEquals(0, other, 0, size())
    else -> false
  }

  override fun toString(): String = toByteString().toString()

  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    var offset = offset
    // Go segment-by-segment copying this ByteString's data to the specified buffer.
    var s = Segments.segment(this, offset)
    var pos = offset
    val limit = pos + byteCount
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val count = minOf(limit, segmentOffset + segmentSize) - pos
      val from = pos - segmentOffset + segmentPos
      // The new Segment shares the array instead of copying it, and owner = false marks it as not
      // owning those bytes.
      val segment = Segment(segments[s], from, from + count, share = true, owner = false)
      // An empty buffer gets a one-element circular list pointing at itself; otherwise the segment
      // is pushed after head.prev, the last element of the list.
      if (buffer.head == null) {
        segment.prev = segment
        segment.next = segment.prev
        buffer.head = segment.next
      } else {
        buffer.head!!.prev!!.push(segment)
      }
      pos += count
      s++
    }
    // Offset and byteCount are not checked against size() in this method, so callers must pass a
    // valid range.
    buffer.size += byteCount.toLong()
  }

  fun byteArray(): ByteArray {
    // Each segment's slice is copied into a fresh array at its logical offset, giving a contiguous
    // copy independent of the segment arrays.
    val result = ByteArray(size())

    var pos = 0
    var s = 0
    while (s < segments.size) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - pos
      val source = segments[s]
      source.copyInto(
        destination = result,
        destinationOffset = pos,
        startIndex = segmentPos,
        endIndex = segmentPos + segmentSize
      )
      pos += segmentSize
      s++
    }
    return result
  }

  fun toByteString(): ByteString = ByteString(byteArray())
}
