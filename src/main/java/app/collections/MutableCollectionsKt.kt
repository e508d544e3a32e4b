/*
 * Extension helpers for adding to and removing from mutable collections and lists. Bulk adds hand
 * a Collection to the receiver's own addAll and walk any other iterable item by item. Predicate
 * removal goes through removeMatching, except on random-access lists, which are compacted in
 * place.
 */
package app.collections

import java.util.AbstractList
import java.util.NoSuchElementException
import java.util.RandomAccess
import lists.ListIndices

fun <T> MutableCollection<in T>.addAll(iterable: Iterable<T>) {
    if (iterable is Collection<T>) {
        addAll(iterable)
    } else
        for (item in iterable) {
            add(item)
        }
}

fun <T> MutableCollection<in T>.addAll(array: Array<out T>) {
    addAll(ArrayUtils.asList(array))
}

fun <T> Iterable<T>.toMutableCollection(): Collection<T> =
    if (this is Collection) this
    else CollectionUtils.toList(this)

fun <T> MutableIterable<T>.removeMatching(
    predicate: (T) -> Boolean,
    predicateResultToRemove: Boolean
): Boolean {
    var result = false
    val iterator = iterator()
    while (iterator.hasNext()) {
        // An element is removed when the predicate result equals predicateResultToRemove, so
        // passing false removes the non-matching ones; the return value is true if at least one
        // element was removed.
        if (predicate(iterator.next()) == predicateResultToRemove) {
            iterator.remove()
            result = true
        }
    }
    return result
}


fun <T> MutableIterable<T>.removeAll(predicate: (T) -> Boolean) {
    removeMatching(predicate, predicateResultToRemove = true)
}

fun <T> MutableList<T>.removeAll(predicate: (T) -> Boolean) {
    // Lists without RandomAccess take the iterator path instead of indexed reads and writes.
    if (this !is RandomAccess) {
        (this as MutableIterable<T>).removeMatching(predicate, predicateResultToRemove = true)
        return
    }
    // Compact the kept elements to the front, then trim the tail.
    var writeIndex = 0
    for (readIndex in 0..ListIndices.lastIndex(this)) {
        val element = this[readIndex]
        if (predicate(element)) continue
        if (writeIndex != readIndex) {
            this[writeIndex] = element
        }
        writeIndex++
    }
    if (writeIndex < size) {
        // Example: [1, 2, 3, 4] with an even test copies 3 into slot 1, leaving writeIndex at 2,
        // then removes indices 3 and 2 from the end to give [1, 3].
        for (removeIndex in ListIndices.lastIndex(this) downTo writeIndex) {
            removeAt(removeIndex)
        }
    }
}

fun <T> MutableList<T>.removeFirst(): T {
    // Empty lists throw NoSuchElementException here, while removeFirstOrNull returns null in that
    // case.
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    return removeAt(0)
}

fun <T> MutableList<T>.removeFirstOrNull(): T? {
    return if (isEmpty()) null else removeAt(0)
}

fun <T> MutableList<T>.removeLast(): T {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    return removeAt(ListIndices.lastIndex(this))
}

fun <T> AbstractList<T>.removeLastOrNull(): T? {
    return if (isEmpty()) null else removeAt(ListIndices.lastIndex(this))
}
