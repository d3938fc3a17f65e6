/*
 * Iterates forward and backward over a trie whose nodes are arrays read at slots 0 to 31. path
 * holds the chain of arrays from the root down to the leaf containing index. init fills that chain
 * below the root. next and previous move index by one and then refill, through alignPath, only the
 * levels below the lowest segment that still matches.
 */
package app.collections.persistent

import app.util.ComparatorFactory

import java.util.NoSuchElementException

class TrieIterator(
    root: Array<Any>, index: Int, size: Int, pathLength: Int
) : TrieIteratorBase(index, size) {

    private var pathLength = pathLength

    private var path = arrayOfNulls<Any>(pathLength)

    /**
     * When index equals size, the path is built for index - 1, so previous can read that element
     * without refilling.
     */
    private var atBufferEnd = (index == size)

    init {
        path[0] = root
        fillPath(index - if (atBufferEnd) 1 else 0, 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentValue()
        index++
        if (index == size) {
            atBufferEnd = true
        } else {
            alignPath(0)
        }
        return element
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()

        index--
        if (atBufferEnd) {
            atBufferEnd = false
            return currentValue()
        }

        alignPath(31)
        return currentValue()
    }

    private fun currentValue(): Any {
        val level = pathLength - 1
        return (path[level] as Array<Any>)[index and 0x1f]
    }

    private fun fillPath(idx: Int, fromLevel: Int) {
        var level = fromLevel
        var shift = 5 * (pathLength - level)
        while (level < pathLength) {
            path[level] = (path[level - 1] as Array<Any>)[ComparatorFactory.indexSegment(idx, shift)]
            shift -= 5
            level += 1
        }
    }

    // Refills the path below the lowest level whose segment of the index still equals abcdefIndex.
    private fun alignPath(abcdefIndex: Int) {
        var levelDiff = 0
        while (ComparatorFactory.indexSegment(index, levelDiff) == abcdefIndex) {
            levelDiff += 5
        }
        if (levelDiff > 0) {
            // For example, pathLength 3 and levelDiff 5 give fromLevel 2, so only the leaf array
            // is fetched again.
            fillPath(index, pathLength - 1 - levelDiff / 5 + 1)
        }
    }
}
