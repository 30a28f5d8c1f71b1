/*
 * Splits one line at commas and trims each part; for example "a, b" gives id 1 "b" and id 5 "".
 */
package adloading

/** Ad unit ids from one adunits.txt line, comma separated. */
class AdUnitProvider(line: String) {
    private val ids = line.split(',').map { it.trim() }

    /** The index-th id, "" when the line has none there. */
    fun getAdUnitId(index: Int): String = ids.getOrElse(index) { "" }
}
