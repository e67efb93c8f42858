/*
 * Holds one chat message as the app stores and shows it, with a default for every field so a
 * message can be built from only some of them. The companion keeps private decoding state made up
 * of two mode flags, a character table and a shift, and decodeString reads it while holding the
 * shared DecodeState lock.
 */
package itau.com.avimessenger.feature.message.model

import crypto.DecodeState
import itau.com.avimessenger.util.MessengerSession
import java.util.Date

/**
 * Defaults are worked out at each construction: date is the current epoch time in milliseconds as
 * text, and contactId is the selected contact's id at that moment through string interpolation. A
 * message built without an event gets "start_typing".
 */
data class Message(
    val msgId: String = "",
    val tenantId: String = "",
    val date: String = "${Date().time}",
    val clientCtrl: String = "",
    val contactId: String = "${MessengerSession.contactSelected?.contactId}",
    val type: String = "",
    val cpf: String = "",
    val from: String = "",
    val text: String = "",
    val to: String = "",
    val clientName: String = "",
    val userType: String = "",
    val nickname: String = "",
    val event: String = "start_typing",
    val status: StatusMessage? = null,

) {
    companion object {
        private var useFirstTable = true
        private var charTable = charArrayOf()

        private var charShift = 0xCB
        private var useSecondTable = true

        // Rebuilds a string in reverse order from offset lookups into the character table.
        private fun decodeString(
            byteArray: ByteArray,
            e: Int,
            charArray: CharArray?,
            intArray: IntArray?
        ): String {
            // DecodeState's index and length are shared counters, so the whole decode holds its
            // lock; without it, two threads would overwrite each other's position.
            synchronized(DecodeState.lock) {
                val table = charTable
                val shift = charShift
                // The flags pick the input to read: the byte array with e added to each value,
                // otherwise the char array or the int array with e subtracted, so the inputs left
                // unused may be null. Output position i takes its input from the end, at
                // length-1-i.
                return if (useFirstTable) {
                    DecodeState.length = byteArray.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[byteArray[(DecodeState.length - 1) - DecodeState.index] + e].code - shift).toChar()
                        DecodeState.index++
                    }
                    String(result)
                } else if (useSecondTable) {
                    DecodeState.length = charArray!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[charArray[(DecodeState.length - 1) - DecodeState.index].code - e].code - shift).toChar()
                        DecodeState.index++
                    }
                    String(result)
                } else {
                    DecodeState.length = intArray!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[intArray[(DecodeState.length - 1) - DecodeState.index] - e].code - shift).toChar()
                        DecodeState.index++
                    }
                    String(result)
                }
            }
        }
    }
}
