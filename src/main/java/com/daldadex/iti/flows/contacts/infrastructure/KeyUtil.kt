/*
 * Encodes an app id by turning each of its bytes into two characters from a stored alphabet, then
 * Base64-encoding the resulting text without line breaks.
 */
package com.daldadex.iti.flows.contacts.infrastructure

object KeyUtil {

    // Alphabet used to write each byte as two characters
    private val hexCharsArray: CharArray

    init {
        hexCharsArray = "".toCharArray()
    }

    private fun toHexUtil(spoiler: ByteArray): String {
        // Each input byte produces two output characters, at positions 2j and 2j+1.
        val hexChars = CharArray(spoiler.size * 2)

        for (j in spoiler.indices) {
            val v = spoiler[j].toInt() and 0xF
            hexChars[j * 2] = hexCharsArray[v ushr 4]
            hexChars[j * 2 + 1] = hexCharsArray[v and 0x0F]
        }
        return hexChars.concatToString().toBase64()
    }

    private fun String.toBase64(): String{
        val this1 = this.toByteArray()
        // NO_WRAP keeps the whole result on one line.
        return android.util.Base64.encodeToString(this1, android.util.Base64.NO_WRAP)
    }

    fun encode(appId: String) : String{
        // The bytes come from UTF-8, Kotlin's default charset for toByteArray.
        val chars = appId.toByteArray()
        return toHexUtil(chars)
    }
}
