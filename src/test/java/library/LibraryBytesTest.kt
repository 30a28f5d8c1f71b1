/*
 * Checks that a SegmentedByteString, whose bytes are spread over several arrays, behaves like a
 * ByteString built from the same ten bytes. The first test compares the whole value: size,
 * equality in both directions, hash, encodings, digest, case folding, text and each byte. The
 * second test covers reads and comparisons that cross segment edges, the range ends, and writing
 * slices of both kinds into one Buffer.
 */
package library

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import prilerio.Buffer
import prilerio.ByteString
import prilerio.SegmentedByteString

class LibraryBytesTest {
    /**
     * The reference value: ten bytes in one array, matching the segmented value byte for byte.
     */
    private val plain = ByteString("abcDEFghij".toByteArray())
    // "abc" from pos 2 of the first array, "DEFg", "hij": segment ends 3, 7, 10.
    private val segmented = SegmentedByteString(
        arrayOf("xxabc".toByteArray(), "DEFg".toByteArray(), "hijyy".toByteArray()), intArrayOf(3, 7, 10, 2, 0, 0))

    /**
     * Equality and hashing must ignore how the bytes are split, so a segmented value can stand in
     * for a plain one.
     */
    @Test
    fun segmentedAgreesWithPlainByteString() {
        assertEquals(10, segmented.size())
        assertEquals(plain, segmented)
        assertEquals(segmented, plain)
        assertEquals(plain.hashCode(), segmented.hashCode())
        // Each encoding and the digest read every byte, so they pass only if the segment walk
        // visits all ten bytes in order.
        assertEquals(plain.hex(), segmented.hex())
        assertEquals(plain.base64(), segmented.base64())
        assertEquals(plain.digest("SHA-256"), segmented.digest("SHA-256"))
        assertEquals(plain.toAsciiLowercase(), segmented.toAsciiLowercase())
        assertEquals(plain.toString(), segmented.toString())
        assertArrayEquals(plain.toByteArray(), segmented.toByteArray())
        // Single-byte reads locate the segment first: index 5 is past end 3 and within end 7, so
        // it reads position 5 - 3 + 0 = 2 of "DEFg", which is 'F'.
        for (i in 0 until 10) assertEquals(plain.getByte(i), segmented.getByte(i))
    }

    @Test
    fun rangesAcrossSegmentBoundaries() {
        // Starting at index 2, this six-byte range touches all three segments: 'c' from the first,
        // "DEFg" from the second and 'h' from the third.
        assertTrue(segmented.rangeEquals(2, "cDEFgh".toByteArray(), 0, 6))
        assertTrue(segmented.rangeEquals(1, plain, 1, 8))
        // Only the last byte differs, and it lies in the third segment, so the comparison must
        // reach the final segment.
        assertFalse(segmented.rangeEquals(2, "cDEFgX".toByteArray(), 0, 6))
        // Bytes 5 to 9 match, but a length of 6 runs past the end of both values, so the result is
        // false rather than an exception.
        assertFalse(segmented.rangeEquals(5, plain, 5, 6))
        // Differs only in the final byte, which lies in the last segment.
        assertFalse(segmented == ByteString("abcDEFghiX".toByteArray()))
        // Index 10 is one past the end and must throw rather than read the trailing padding of the
        // third array.
        try { segmented.getByte(10); throw AssertionError("no throw") } catch (e: ArrayIndexOutOfBoundsException) { }

        val buffer = Buffer()
        // Writes "ab", the first two bytes of the plain value.
        plain.write(buffer, 0, 2)
        // Appends six bytes from offset 2, "cDEFgh", which spans all three segments, so the buffer
        // holds 2 + 6 = 8 bytes.
        segmented.write(buffer, 2, 6)
        assertEquals(8L, buffer.size)
        assertArrayEquals("abcDEFgh".toByteArray(), buffer.readByteArray())
    }
}
