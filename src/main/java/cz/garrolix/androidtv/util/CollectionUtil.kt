/*
 * Removes from, or inserts at, either end of a mutable list, with an enum choosing the end.
 */
package cz.garrolix.androidtv.util

fun <T> MutableList<T>.removeFirst(): T {
    // Throws IndexOutOfBoundsException on an empty list, and so does removeLast.
    return removeAt(0)
}

fun <T> MutableList<T>.removeLast(): T {
    return removeAt(lastIndex)
}

fun <T> MutableList<T>.remove(firstLast: FirstLast): T {
    return when (firstLast) {
        FirstLast.FIRST -> removeFirst()
        FirstLast.LAST -> removeLast()
    }
}

fun <T, U : T> MutableList<T>.addAll(collection: Collection<U>, beginningEnd: BeginningEnd): Boolean {
    return when (beginningEnd) {
        BeginningEnd.BEGINNING -> addAll(0, collection)
        BeginningEnd.END -> addAll(collection)
    }
}
