/*
 * Implements a DataReader with nothing to read: readNextBatch returns null, and releasing or
 * discarding a batch changes no data. Both batch methods call a companion decoder that rebuilds a
 * string one character at a time from a table read backwards. Each character adds an XOR-masked
 * delta to the one before it. The decoder's counters live in a shared state object guarded by its
 * lock.
 */
package com.datadog.android.core.internal.persistence

/**
 * An [DataReader] that does nothing.
 */
internal class NoOpDataReader : DataReader {
    companion object {
        private var shortTable: ShortArray? = null
        private val baseOffset: Int = 1933609778
        private var byteTable: ByteArray? = byteArrayOf()
        private val indexBias: Int = 453052267
        private val lengthBias: Int = 47

        // Decodes an encoded string constant.
        private fun decodeString(lengthKey: Short, sizeOffset: Int, baseValue: Int, posOffset: Int, xorMask: Byte): String {
            synchronized(crypto.DecodeState3.lock) {
                val buffer: StringBuilder = StringBuilder()
                var len: Int = (sizeOffset + lengthBias)
                var mixedState: Boolean = false
                // A computed length of -1 means the real length is stored in the table itself, for
                // example when sizeOffset is -48 and the bias is 47.
                if (len == -1) mixedState = true
                if (mixedState) {
                    // The byte table is used whenever it is non-null, and the short table is read
                    // only when it is null.
                    byteTable?.let { bt ->
                        len = (bt[posOffset + indexBias] + lengthBias).toByte().toInt()
                    } ?: run {
                        len = (shortTable!![posOffset + indexBias] + lengthBias).toShort().toInt()
                    }
                }
                // A length of zero or less yields an empty string, as happens when sizeOffset is
                // -47.
                if (len > 0) {
                    // The pointer starts at the last delta entry and moves down. It sits one slot
                    // higher when the length came from the table, which places the deltas after
                    // the entry that held the length.
                    crypto.DecodeState3.pointer = (posOffset + len - 2 + indexBias + if (mixedState) 1 else 0)
                    crypto.DecodeState3.key = (xorMask.toInt())
                    // The first character is not read from the table but is computed as baseValue
                    // plus baseOffset.
                    crypto.DecodeState3.current = (baseValue + baseOffset).toChar()
                    buffer.append(crypto.DecodeState3.current)
                    crypto.DecodeState3.previous = crypto.DecodeState3.current
                    crypto.DecodeState3.index = 1
                    while (crypto.DecodeState3.index < len) {
                        byteTable?.let { bt ->
                            bt[crypto.DecodeState3.pointer--].let { byteVal ->
                                crypto.DecodeState3.current = (crypto.DecodeState3.previous.code + ((byteVal + (lengthKey)).toByte().toInt() xor crypto.DecodeState3.key)).toChar()
                            }
                        } ?: run {
                            shortTable!![crypto.DecodeState3.pointer--].let { shortVal ->
                                crypto.DecodeState3.current = (crypto.DecodeState3.previous.code + ((shortVal + (lengthKey)).toShort().toInt() xor crypto.DecodeState3.key)).toChar()
                            }
                        }
                        buffer.append(crypto.DecodeState3.current)
                        crypto.DecodeState3.previous = crypto.DecodeState3.current
                        crypto.DecodeState3.index++
                    }
                }
                return buffer.toString()
            }
        }


    }


    /**
     * Null signals that no batch is available to read.
     */
    override fun readNextBatch(): Batch? {
        
        return null
    }

    override fun releaseBatch(batch: Batch) {
        
        decodeString((android.text.TextUtils.lastIndexOf("", '0') + 91).toShort(),
        (android.view.MotionEvent.axisFromString("") - 42),
        (-1933609678 - android.os.Process.myTid().shr(22)),
        (-453052267 - android.view.ViewConfiguration.getKeyRepeatDelay().shr(16)),
        android.text.TextUtils.getTrimmedLength("").toByte()
        ).intern()
        return
    }

    override fun discardBatch(batch: Batch) {
        
        decodeString(
            (android.view.ViewConfiguration.getScrollBarSize().shr(8) + 90).toShort(),
            (android.text.TextUtils.getCapsMode("", 0, 0) - 43),
            (android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED) - 1933609678),
            (-453052267 - android.text.TextUtils.getCapsMode("", 0, 0)),
        (android.os.SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toByte()
        ).intern()
        
    }
}
