/*
 * Holds appended bytes as a circular doubly linked list of segments, where head.prev is the tail.
 * write() copies each array into a new segment at the tail, and readByteArray() drains them all in
 * order.
 */
package prilerio

import util.Util

/** Bytes held in a circular list of segments. */
class Buffer {
  var head: Segment? = null
  var size: Long = 0L

  /** Appends a copy of [byteCount] bytes of [source] from [offset]. */
  fun write(source: ByteArray, offset: Int, byteCount: Int): Buffer {
    Util.checkOffsetAndCount(source.size.toLong(), offset.toLong(), byteCount.toLong())
    val segment = Segment(source.copyOfRange(offset, offset + byteCount), 0, byteCount, share = false, owner = true)
    val h = head
    if (h == null) {
      segment.next = segment
      segment.prev = segment
      head = segment
    } else {
      h.prev!!.push(segment)
    }
    size += byteCount
    return this
  }

  /** Removes all bytes and returns them. */
  fun readByteArray(): ByteArray {
    val result = ByteArray(size.toInt())
    var pos = 0
    var s = head
    while (s != null) {
      s.data.copyInto(result, pos, s.pos, s.limit)
      pos += s.limit - s.pos
      // The list is circular, so the walk ends when next returns to head; an empty buffer yields
      // an empty array.
      s = if (s.next === head) null else s.next
    }
    head = null
    size = 0L
    return result
  }
}
