/*
 * Implements a DataWriter that stores nothing: write ignores its element, and writeBatch only runs
 * a companion decoder. The decoder takes each input value in reverse order, maps it through a
 * character table and subtracts a fixed offset. It does this under the lock of a shared state
 * object that holds its counters.
 */
package com.datadog.android.core.internal.persistence

/**
 * A [DataWriter] for Events that will do nothing.
 */
internal class NoOpDataWriter<T : Any> : DataWriter<T> {
    companion object {
        private val useDirectKey: Boolean = true
        private var charTable: CharArray = charArrayOf()
        private val charOffset: Int = 220
        private val useListKey: Boolean = true

        // Decodes an encoded string constant.
        private fun decodeString(array: ByteArray?, intKey: Int, charArray: CharArray?, intArray: IntArray?): String {
            synchronized(crypto.DecodeState.lock) {
                val localTable: CharArray = charTable
                val localOffset: Int = charOffset
                var strBuilder: CharArray
                // Both flags are true, so only the byte-array branch runs, and charArray and
                // intArray may be null, as writeBatch passes them.
                if (useDirectKey == true) {
                    crypto.DecodeState.length = array!!.size
                    strBuilder = CharArray((crypto.DecodeState.length))
                    crypto.DecodeState.index = 0
                    while (crypto.DecodeState.index < crypto.DecodeState.length) {
                        // Output position i reads input position length - 1 - i, so the input is
                        // emitted in reverse; with three entries, input index 2 becomes output
                        // index 0.
                        strBuilder[crypto.DecodeState.index] = (localTable[(array[(crypto.DecodeState.length - 1) - crypto.DecodeState.index] + intKey).toInt()] - localOffset).toChar()
                        crypto.DecodeState.index++
                    }
                    return String(strBuilder)
                } else if (useListKey == true) {
                    crypto.DecodeState.length = charArray!!.size
                    strBuilder = CharArray((crypto.DecodeState.length))
                    crypto.DecodeState.index = 0
                    while (crypto.DecodeState.index < crypto.DecodeState.length) {
                        // The char and int branches subtract intKey from each entry, whereas the
                        // byte branch adds it.
                        strBuilder[crypto.DecodeState.index] = (localTable[charArray[(crypto.DecodeState.length - 1) - crypto.DecodeState.index].code - intKey] - localOffset).toChar()
                        crypto.DecodeState.index++
                    }
                    return String(strBuilder)
                } else {
                    crypto.DecodeState.length = intArray!!.size
                    strBuilder = CharArray((crypto.DecodeState.length))
                    crypto.DecodeState.index = 0
                    while (crypto.DecodeState.index < crypto.DecodeState.length) {
                        strBuilder[crypto.DecodeState.index] = (localTable[intArray[(crypto.DecodeState.length - 1) - crypto.DecodeState.index] - intKey] - localOffset).toChar()
                        crypto.DecodeState.index++
                    }
                    return String(strBuilder)
                }
            }
        }


    }


    /**
     * Elements are dropped without being written.
     */
    override fun write(element: T) {
    }

    override fun writeBatch(elementList: List<T>) {
        decodeString(byteArrayOf(),
        (127 - android.view.KeyEvent.getMaxKeyCode().shr(16)),
        null, null).intern()
    }
}
