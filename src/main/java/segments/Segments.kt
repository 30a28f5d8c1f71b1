/*
 * Maps a byte position to its segment index; inv() turns a missed search's negative result into
 * the insertion point.
 */
package segments

import prilerio.SegmentedByteString

object Segments {
  /** Index of the segment holding byte [pos]: binary search over the cumulative end offsets. */
  fun segment(s: SegmentedByteString, pos: Int): Int {
    val i = s.directory.binarySearch(pos + 1, 0, s.segments.size)
    return if (i >= 0) i else i.inv()
  }
}
