/*
 * Orders Int-to-Long map entries by ascending value; keys play no part.
 */
package e.f.a.sort

object EntryValueComparator : Comparator<Map.Entry<Int, Long>> {
    override fun compare(o1: Map.Entry<Int, Long>, o2: Map.Entry<Int, Long>): Int {
        val value1 = o1.value
        val value2 = o2.value

        // 0 is for equals, 1 for more, -1 for less

        return when {
            // For values 5 and 9 this returns -1, so the entry holding 5 sorts first.
            value1 < value2 -> -1
            value1 == value2 -> 0
            else -> 1
        }
    }
}
