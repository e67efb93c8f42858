/*
 * Builds a device tag from a shared table entry joined with one of two strings decoded at run
 * time, where the choice depends on an integer device setting. One instance is created lazily by
 * obtain, which uses double-checked locking on the companion. The tag getter reads the setting
 * again on every access. Two decoders in the companion rebuild strings from stored char tables,
 * and each keeps its loop state in a shared counter object guarded by that object's lock.
 */
package app.text

import android.content.Context
import android.os.Build
import android.provider.Settings
import kotlin.jvm.JvmStatic

/**
 * The options joiner is exposed as a public JVM field; the context becomes the wrapper's base
 * context.
 */
class DeviceInfo2(context: Context, @JvmField val options: DefaultFieldJoiner) :
    BaseContextWrapper(context) {

    /**
     * Holds the shared instance of [DeviceInfo2] and the string decoders used by this class.
     */
    companion object Factory2 {
        /**
         * Volatile so that a thread whose unlocked check in obtain sees a non-null value also sees
         * a fully constructed instance.
         */
        @Volatile
        private var instance: DeviceInfo2? = null

        /**
         * Source chars and key read by readChars; each decoded char depends on its index
         * multiplied by charKey.
         */
        private var chars: CharArray = charArrayOf()
        private var charKey: Long = 1758022020587223084L

        /**
         * Grid read by transform, laid out in rows of mask columns, so entry (row, col) sits at
         * row * mask + col.
         */
        private var table: CharArray = charArrayOf()
        private var mask: Char = '\u0003'

        /**
         * Reads an integer setting (global on API 17 and later, system before that).
         *
         * @param context The context to access content resolver.
         * @return `true` if the setting is non-zero, `false` otherwise.
         */
        private fun isEnabled(context: Context): Boolean {
            // Before API 17 the setting is read from Settings.System; if the setting is absent,
            // the default 0 makes the method return false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The setting name is decoded and interned again on every call.
                Settings.Global.getInt(context.contentResolver, readChars('\uF809', 83, 16).intern(), 0) != 0
            } else {
                Settings.System.getInt(context.contentResolver, readChars('\uF809', 83, 16).intern(), 0) != 0
            }
        }

        // Decodes a slice of the char table, xor-ing each char with its position times the key and the seed.
        private fun readChars(seed: Char, offset: Int, length: Int): String {
            // The loop index is the shared CharCounters.index, so the whole decode stays under
            // CharCounters.lock; at index 0 the key term is 0 and the char is xored with the seed
            // alone.
            synchronized(CharCounters.lock) {
                val result = CharArray(length)
                CharCounters.index = 0
                while (CharCounters.index < length) {
                    // The xor runs in Long and is truncated through Int to Char, so only the low
                    // 16 bits of index times charKey reach the result.
                    result[CharCounters.index] = (chars[CharCounters.index + offset].code.toLong() xor
                            (CharCounters.index * charKey) xor seed.code.toLong()).toInt().toChar()
                    CharCounters.index++
                }
                return String(result)
            }
        }

        // Decodes a string by pairwise lookups in the table, then xor-ing every char.
        private fun transform(n: Int, input: String, offset: Byte): String {
            val key = input.toCharArray()
            synchronized(IndexCounters.lock) {
                val t = table
                val m = mask
                val result = CharArray(n)

                var effectiveN = n

                // An odd length leaves the last char unpaired and it is only shifted down by
                // offset; for n = 5, pairs 0–1 and 2–3 are decoded and position 4 becomes key[4]
                // minus offset.
                if (n % 2 != 0) {
                    effectiveN = n - 1
                    result[effectiveN] = (key[effectiveN].code - offset).toChar()
                }

                if (effectiveN > 1) {
                    IndexCounters.counterD = 0
                    while (IndexCounters.counterD < effectiveN) {
                        IndexCounters.charB = key[IndexCounters.counterD]
                        IndexCounters.charA = key[IndexCounters.counterD + 1]

                        // Two equal chars are each shifted down by offset instead of being looked
                        // up in the grid.
                        if (IndexCounters.charB == IndexCounters.charA) {
                            result[IndexCounters.counterD] = (IndexCounters.charB.code - offset).toChar()
                            result[IndexCounters.counterD + 1] = (IndexCounters.charA.code - offset).toChar()
                        } else {
                            // Each char's code is split into a grid row (code / mask) and column
                            // (code % mask).
                            IndexCounters.counterC = IndexCounters.charB.code / m.code
                            IndexCounters.counterA = IndexCounters.charB.code % m.code
                            IndexCounters.counterB = IndexCounters.charA.code / m.code
                            IndexCounters.counterE = IndexCounters.charA.code % m.code

                            // For a shared column, each row steps back one with wraparound; with
                            // mask 3, row 0 becomes (0 + 3 - 1) % 3 = 2.
                            if (IndexCounters.counterA == IndexCounters.counterE) {
                                IndexCounters.counterC = (IndexCounters.counterC + m.code - 1) % m.code
                                IndexCounters.counterB = (IndexCounters.counterB + m.code - 1) % m.code
                                val a = t[IndexCounters.counterC * m.code + IndexCounters.counterA]
                                val b = t[IndexCounters.counterB * m.code + IndexCounters.counterE]
                                result[IndexCounters.counterD] = a
                                result[IndexCounters.counterD + 1] = b
                            } else {
                                // For a shared row, each column steps back one with the same
                                // wraparound.
                                if (IndexCounters.counterC == IndexCounters.counterB) {
                                    IndexCounters.counterA = (IndexCounters.counterA + m.code - 1) % m.code
                                    IndexCounters.counterE = (IndexCounters.counterE + m.code - 1) % m.code
                                    val a = t[IndexCounters.counterC * m.code + IndexCounters.counterA]
                                    val b = t[IndexCounters.counterB * m.code + IndexCounters.counterE]
                                    result[IndexCounters.counterD] = a
                                    result[IndexCounters.counterD + 1] = b
                                } else {
                                    // For a different row and column, each char keeps its own row
                                    // and takes the other char's column.
                                    val a = t[IndexCounters.counterC * m.code + IndexCounters.counterE]
                                    val b = t[IndexCounters.counterB * m.code + IndexCounters.counterA]
                                    result[IndexCounters.counterD] = a
                                    result[IndexCounters.counterD + 1] = b
                                }
                            }
                        }
                        IndexCounters.counterD += 2
                    }
                }

                // Every char, including unpaired and equal-pair ones, is finally xored with 13722.
                for (j in result.indices) {
                    val desObfuscatedChar = result[j]
                    result[j] = (desObfuscatedChar.code xor 13722).toChar()
                }

                return String(result)
            }
        }

        /**
         * Obtains or creates the singleton instance of [DeviceInfo2].
         *
         * @param context The context to use.
         * @param options The joiner handed to a newly created instance.
         * @return The singleton instance of [DeviceInfo2].
         */
        @JvmStatic
        fun obtain(context: Context, options: DefaultFieldJoiner): DeviceInfo2 {
            // The volatile field is read once into a local, so the fast path costs a single
            // volatile read.
            var currentInstance = instance
            if (currentInstance == null) {
                synchronized(this) {
                    currentInstance = instance
                    if (currentInstance == null) {
                        currentInstance = DeviceInfo2(context, options)
                        instance = currentInstance
                    }
                }
            }
            // The value is non-null here because the locked branch assigns it whenever it was
            // null.
            return currentInstance!!
        }
    }

    private val deviceTag: String
        get() {
            return if (isEnabled(baseContext)) {
                readChars('\u0000', 21, 3).intern()
            } else {
                readChars('\uD022', 24, 2).intern()
            }
        }

    /**
     * Returns a table entry joined with a value chosen by a device setting.
     *
     * @return The device tag.
     */
    override fun getTag(): String
        {
            // The table entry comes first and the joined device tag second.
            return FieldJoiner.joinPair(
                StringTable.getInstance().lookup(StringTable.sharedString42),
                FieldJoiner.joinStrings(deviceTag)
            )
        }
}
