package util.table

import M.f_2

// Yields every occupied slot of the table's storage.
suspend fun SequenceScope<Any?>.emitTableSlots(table: f_2) {
    val storage = table.g
    val controlWords = storage.a
    val slots = storage.b
    val lastWordIndex = controlWords.size - 2
    for (wordIndex in 0..lastWordIndex) {
        val controlWord = controlWords[wordIndex]
        // Skip groups in which every slot is empty or deleted.
        val bits = (controlWord.inv() shl 7) and controlWord and 0x8080808080808080UL.toLong()
        if (bits == 0x8080808080808080UL.toLong()) continue
        // Each control word covers eight slots, so word 3 starts at slot 24.
        val baseIndex = wordIndex shl 3
        // The last scanned group holds only seven slots.
        val groupSize = if (wordIndex < lastWordIndex) 8 else 7
        var w = controlWord
        for (j in 0 until groupSize) {
            val b = (w and 0xFFL).toInt()
            // A byte below 0x80 marks an occupied slot.
            if (b < 0x80) {
                yield(slots[baseIndex + j])
            }
            w = w shr 8
        }
        if (groupSize != 8) return
    }
}
