/*
 * Looks up Android string resources through the Application's Resources object. Its companion also
 * holds a private decoder that rebuilds text from a char array: it shifts each code, then may
 * rotate and may reverse the result.
 */
package br.com.daldadex.sdk.auth_bio.utils

import android.app.Application

import crypto.DecodeState4

class Resources(application: Application) {

    private val resources: android.content.res.Resources = application.resources

    /**
     * The line before only updates the companion counter, for example index 0 gives (0 + 65) % 128
     * = 65. The returned text comes from the resource id alone.
     */
    fun getString(value: Int): String {
        val next = index + 65
        counter = next % 128
        return resources.getString(value)
    }

    companion object {
        private var offset: Int = 187
        private var index = 0
        private var counter = 1

        /**
         * Holds DecodeState4.lock for the whole decode because position, current and shift live in
         * that shared object, and concurrent calls would overwrite each other's cursor. Only the
         * first length chars of source are read, so source needs at least that many.
         */
        private fun decodeString(length: Int, shift: Int, reverse: Boolean, source: CharArray, split: Int): String {
            val lock = DecodeState4.lock
            return synchronized(lock) {
                var resultArray = CharArray(length)
                val charArray = source
                DecodeState4.position = 0

                // Convert encoded characters to normal characters
                while (DecodeState4.position < length) {
                    DecodeState4.current = charArray[DecodeState4.position]
                    // Each char becomes code + shift - offset. Int.toChar keeps only the low 16
                    // bits when the result falls outside the Char range.
                    resultArray[DecodeState4.position] = (DecodeState4.current.code + shift).toChar()
                    resultArray[DecodeState4.position] = (resultArray[DecodeState4.position].code - offset).toChar()
                    DecodeState4.position++
                }

                // Optional character rotation (split, shift)
                if (split > 0) {
                    DecodeState4.shift = split
                    val tempArray1 = CharArray(length)
                    resultArray.copyInto(tempArray1, 0, 0, length)
                    resultArray = CharArray(length)
                    // Rotates left by split. With length 4, split 1 and chars a b c d, the first
                    // char moves to the end, giving b c d a; split must not exceed length.
                    tempArray1.copyInto(resultArray, length - DecodeState4.shift, 0, DecodeState4.shift)
                    tempArray1.copyInto(resultArray, 0, DecodeState4.shift, length)
                }

                // Optional character reversal
                if (reverse) {
                    val tempArray2 = CharArray(length)
                    DecodeState4.position = 0
                    while (DecodeState4.position < length) {
                        tempArray2[DecodeState4.position] = resultArray[length - DecodeState4.position - 1]
                        DecodeState4.position++
                    }
                    resultArray = tempArray2
                }

                // Return the decoded string
                String(resultArray)
            }
        }
    }
}
