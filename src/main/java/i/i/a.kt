@file:JvmName("a")

package i.i

/**
 * Compares two nullable [Comparable] values, null being considered the smallest.
 */
public fun <T : Comparable<*>> a(a: T?, b: T?): Int {
    if (a === b) return 0 // referentially equal
    if (a == null) return -1 // 'a' goes first
    if (b == null) return 1 // 'b' goes first
    @Suppress("UNCHECKED_CAST")
    a as Comparable<T>
    // The cast is unchecked, so a mismatched b can only fail inside compareTo.
    return a.compareTo(b)
}

/**
 * Returns a comparator that compares [Comparable] objects in natural order.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> b(): Comparator<T> = b.a as Comparator<T>
