/*
 * Holds a contact's id, optional name and phone list, read from the JSON keys id, name and phones
 * through Gson, with value equality and a text form. toString joins the fields with text pieces
 * built by the companion's decryptText. decryptText runs under CipherState.lock because it keeps
 * its loop counter and scratch value in CipherState.
 */
package br.com.daldadex.it.model.domain.common

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.google.gson.annotations.SerializedName
import cipher.CipherState

/**
 * Defaults are an empty id, an empty name and a new empty list; only the name may be null.
 */
class LocalContactDTO(@SerializedName("id")
    private val contactId: String = "",
                                @SerializedName("name")
                                private val contactName: String? = "",
                                @SerializedName("phones")
                                val phones: List<String> = ArrayList()) {

    /**
     * Phones compare by contents and order, so the same numbers in another order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalContactDTO) return false

        if (contactId != other.contactId) return false
        if (contactName != other.contactName) return false
        if (phones != other.phones) return false

        return true
    }

    /**
     * Mixes the same three fields as equals, a null name counting as 0, so equal contacts hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = contactId.hashCode()
        result = 31 * result + (contactName?.hashCode() ?: 0)
        result = 31 * result + phones.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins piece, id, piece, name, piece, phones and ")"; a null name prints as "null".
        return ((decryptText((KeyEvent.normalizeMetaState(0) + 14512).toChar(), CharArray(0), CharArray(0), CharArray(0), 1642784062 - (android.os.Process.myTid() shr 22)) as java.lang.String).intern() + contactId + (decryptText((Drawable.resolveOpacity(0, 0) + 22796).toChar(), CharArray(0), CharArray(0), CharArray(0), -1 - TextUtils.indexOf("", '0', 0)) as java.lang.String).intern() + contactName + (decryptText(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), CharArray(0), CharArray(0), CharArray(0), 2004172917 - KeyEvent.getDeadChar(0, 0)) as java.lang.String).intern() + phones + ")")
    }

    companion object {
        /**
         * All three keys are XORed into every output char; with keyInt and keyLong at zero, only
         * keyChar changes it.
         */
        private var keyChar: Char = '\uf1f9'
        private var keyInt: Int = 0
        private var keyLong: Long = 0L

        // Decodes an obfuscated string using a rolling four-slot state shared through CipherState.
        private fun decryptText(seed: Char, stateKey: CharArray, carryKey: CharArray, data: CharArray, offset: Int): String {
            // The lock keeps concurrent calls from sharing CipherState.index and CipherState.temp.
            synchronized(CipherState.lock) {
                val state = stateKey.clone()
                val carry = carryKey.clone()
                state[0] = (seed.code xor state[0].code).toChar()
                carry[2] = (carry[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // For index 0, slot 0 and carry slot 2 are read and slot 3 is written.
                    val nextSlot = (CipherState.index + 2) % 4
                    val targetSlot = (CipherState.index + 3) % 4
                    CipherState.temp = ((state[CipherState.index % 4].code * 32718 + carry[nextSlot].code) % 65535).toChar()
                    carry[targetSlot] = ((state[targetSlot].code * 32718 + carry[nextSlot].code) / 65535).toChar()
                    state[targetSlot] = CipherState.temp
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // The new slot value, the input char and the keys give each output char.
                    result[position] = (state[targetSlot].code.toLong() xor encoded.code.toLong() xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
