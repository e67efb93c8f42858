/*
 * Wraps a DetailAdapterType and an Icon as an IdsActionDataItem, and hands the icon back as the
 * item's DataItemView. Building an instance runs a table-driven string decoder twice and interns
 * both results. The decoder's arguments are derived from Android framework calls. Each read of
 * type or icon, and each getDataItemView call, advances the companion's counter and offset. These
 * step values are shared by all instances and depend on the order of accesses. The decoder keeps
 * its working state in DecodeState3 and holds DecodeState3.lock while it uses that state.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon

import crypto.DecodeState3

class DetailsAdapterModel(type: DetailAdapterType, data: Icon) : IdsActionDataItem
{
    companion object {
        // Step counters shared by the accessors; the parity of a step decides whether an accessor fails.
        private var counter = 1
        /**
         * The accessors store counter and offset modulo 128, so both stay in 0..127 once any
         * accessor has run.
         */
        private var offset = 0
        /**
         * Added to the caller's base to give the string length; a sum of -1 means the length is
         * read from the table instead.
         */
        private val lengthBase = 16
        /**
         * Every table read uses offsetSeed plus the caller's index, so that sum must land inside
         * the table.
         */
        private val offsetSeed = 1581447659
        private val charKey = -1498664189
        private var encryptedBytes: ByteArray? = byteArrayOf(32, 34, -48, -111, 111, -127, 0, 0)
        private var encryptedShorts: ShortArray? = null

        // Decodes a string from the encrypted table, walking it backwards from the computed position.
        private fun decryptString(
            seed: Short,
            base: Int,
            charBase: Int,
            index: Int,
            key: Byte
        ): String {
            val result = StringBuilder()
            // The pointer, key and chars all live in DecodeState3, so without this lock concurrent
            // decodes would overwrite each other's position.
            synchronized(DecodeState3.lock) {
                var length = lengthBase
                length += base
                val lengthFromTable = length == -1
                if (lengthFromTable) {
                    if (encryptedBytes != null) {
                        length = encryptedBytes!![offsetSeed + index].toInt()
                        length += lengthBase
                        // Truncating to a byte keeps a table-derived length in -128..127.
                        length = length.toByte().toInt()
                    } else {
                        length = encryptedShorts!![offsetSeed + index].toInt()
                        length += lengthBase
                        length = length.toShort().toInt()
                    }
                }
                // A zero or negative length skips the loop and returns an empty string.
                if (length > 0) {
                    // The first character does not come from the table, so only length - 1 entries
                    // are read, starting here and moving down one slot per character; the extra 1
                    // steps past the slot that held the length.
                    DecodeState3.pointer = index + length + -2 + offsetSeed + if (lengthFromTable) {
                        1
                    } else {
                        0
                    }
                    DecodeState3.key = key.toInt()
                    // Int addition wraps, and toChar keeps only the low 16 bits of the sum.
                    DecodeState3.currentChar = (charBase + charKey).toChar()
                    result.append(DecodeState3.currentChar)
                    DecodeState3.previousChar = DecodeState3.currentChar
                    DecodeState3.counter = 1
                    while (DecodeState3.counter < length) {
                        if (encryptedBytes != null) {
                            // Each entry is shifted by seed, wrapped to a signed byte and XORed
                            // with key, then added as a delta to the previous character.
                            var value = encryptedBytes!![DecodeState3.pointer--].toInt()
                            value += seed
                            value = value.toByte().toInt()
                            value = value xor DecodeState3.key.toInt()
                            DecodeState3.currentChar =
                                (DecodeState3.previousChar.toInt() + value).toChar()
                        } else {
                            // Same delta step over 16-bit entries, taken when no byte table is
                            // set.
                            var value = encryptedShorts!![DecodeState3.pointer--].toInt()
                            value += seed
                            value = value.toShort().toInt()
                            value = value xor DecodeState3.key.toInt()
                            DecodeState3.currentChar =
                                (DecodeState3.previousChar.toInt() + value).toChar()
                        }
                        result.append(DecodeState3.currentChar)
                        DecodeState3.previousChar = DecodeState3.currentChar
                        DecodeState3.counter++
                    }
                }
            }
            return result.toString()
        }
    }

    // Runs the string decoder once for each constructor parameter.
    init {
        // complexToFraction of a zero complex value is 0, so the sign test gives a seed of 0.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val typeSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort()
        // Color.argb(0, 0, 0, 0) is 0, so the base is -12 and the length is 16 - 12 = 4
        // characters.
        val typeBase = -12 - Color.argb(0, 0, 0, 0)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The key is the double-tap timeout shifted right by 16, which is 0 for any timeout under
        // 65536 ms, minus 43.
        decryptString(
            typeSeed,
            typeBase,
            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1498664306,
            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1581447660,
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 43).toByte()
        ).intern()

        val threadTime = SystemClock.currentThreadTimeMillis()
        // A non-negative thread time has sign 1, so the seed is 1 - 1 = 0.
        val dataSeed = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toShort()
        // The shift gives 0 for any fling velocity under 65536, so the base is -12 again and the
        // length is 4.
        val dataBase = -12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val dataZoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val dataCharBase = 1498664290 - (if (dataZoomTimeout < 0L) -1 else if (dataZoomTimeout == 0L) 0 else 1)
        val dataIndex = -1581447656 - KeyEvent.getDeadChar(0, 0)
        val dataPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        decryptString(
            dataSeed,
            dataBase,
            dataCharBase,
            dataIndex,
            ((if (dataPackedPosition < 0L) -1 else if (dataPackedPosition == 0L) 0 else 1) + 125).toByte()
        ).intern()
    }

    // Each read sets counter to (offset + 5) % 128 and then offset to (counter + 53) % 128; from
    // offset 0 this gives counter 5 and offset 58.
    val type: DetailAdapterType = type
        get() {
            val step = offset + 5
            counter = step % 128
            val value = field
            val nextStep = counter + 53
            offset = nextStep % 128
            return value
        }

    override fun getDataItemView(): DataItemView {
            val step = offset + 79
            counter = step % 128
            // Goes through the icon getter, which rewrites offset; the cast throws
            // ClassCastException when the Icon is not a DataItemView.
            val view = icon as DataItemView
            if (step % 2 == 0) {
                (null as DetailsAdapterModel?)!!.superHashCode()
            }
            // offset here is the value the icon getter just wrote: from offset 0, counter is 79,
            // the getter sets offset to 86, and counter ends at (86 + 47) % 128 = 5.
            val nextStep = offset + 47
            counter = nextStep % 128
            return view
    }

    // Each read sets offset to (counter + 7) % 128 and leaves counter unchanged.
    val icon: Icon = data
        get() {
            val step = counter + 7
            offset = step % 128
            val value = field
            if (step % 2 != 0) {
                (null as DetailsAdapterModel?)!!.superHashCode()
            }
            return value
        }

    // Because the supertype after the colon is an interface, super resolves to Any.hashCode.
    private fun superHashCode(): Int = super.hashCode()
}
