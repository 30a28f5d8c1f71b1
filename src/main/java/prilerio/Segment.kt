/*
 * Links segments into a circular list; push() splices a segment in right after this one and needs
 * this one already linked.
 */
package prilerio

/** A run of bytes data[pos until limit] in a buffer's circular list; shared data is never written. */
class Segment(val data: ByteArray, var pos: Int, var limit: Int, share: Boolean, var owner: Boolean) {
  var shared = share
  var next: Segment? = null
  var prev: Segment? = null

  /** Inserts [segment] after this one and returns it. */
  fun push(segment: Segment): Segment {
    segment.prev = this
    segment.next = next
    next!!.prev = segment
    next = segment
    return segment
  }
}
