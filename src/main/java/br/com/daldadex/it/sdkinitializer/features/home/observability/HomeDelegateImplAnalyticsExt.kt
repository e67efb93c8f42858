/*
 * Sends a page-view state to the Adobe tracker. The public vararg sendPage puts a fixed first
 * section, built at runtime by decode, in front of the caller's sections. It passes the list to
 * the private overload, which joins the sections into one page name and hands it to trackState.
 * decode copies a slice of encodedChars under DecodeState5.lock and transforms it in order: an
 * optional pairwise pass, a left rotation, an optional reversal and a downward shift.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import crypto.DecodeState5

object HomeDelegateImplAnalyticsExt {
    private const val TAG_CLASS = "HomeDelegateImpl"

    /**
     * Source table that decode copies its slice from, using the offset and length given in params.
     */
    private val encodedChars = charArrayOf()

    /*
     * send adobe tracking
     * @param pageNameSections parts of named page
     */
    fun sendPage(
        vararg pageNameSections: String
    ): Unit = sendPage(pageNameSections = listOf(decode(true, intArrayOf(), byteArrayOf()).intern(), *pageNameSections))
    /*
     * send adobe tracking
     * @param pageNameSections parts of named page
     */
    private fun sendPage(pageNameSections: List<String>): Unit = AdobeTracker.instance.run {
        // The list holds the fixed leading section first, followed by the caller's sections in
        // their given order.
        trackState(buildPageNameFromList(pageNameSections))
    }

    // Rebuilds an obfuscated string literal from the shared character table.
    private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
        // The lock is needed because DecodeState5.index is a shared loop counter that each pass
        // below resets and advances.
        synchronized(DecodeState5.lock) {
            // params holds, in order, the slice offset, the slice length, the per-char shift and
            // the rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(encodedChars, offset, chars, 0, length)
            // With flags, each output char is twice the input char minus the previous output char,
            // plus one where the flag is 1; for example, inputs 65 and 66 with flags 0 and 1 give
            // 130, then 132+1-130=3.
            if (flags != null) {
                val decoded = CharArray(length)
                DecodeState5.index = 0
                var previous = '\u0000'
                while (DecodeState5.index < length) {
                    if (flags[DecodeState5.index].toInt() == 1) {
                        decoded[DecodeState5.index] =
                            ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[DecodeState5.index] =
                            ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[DecodeState5.index]
                    DecodeState5.index++
                }
                chars = decoded
            }
            // Rotates left by rotation; with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = length - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            // Reversal runs after rotation, so swapping these two steps would change the result.
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                    DecodeState5.index++
                }
                chars = reversed
            }
            // Lowers each char by params[2]; a shift of zero or less leaves the chars as they are.
            if (shift > 0) {
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                    DecodeState5.index++
                }
            }
            return String(chars)
        }
    }
}
