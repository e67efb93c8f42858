/*
 * Compares a header's name with a name that decodeString rebuilds on each call from character
 * arrays and key values. Each rebuild runs under the lock of CipherState, whose shared index and
 * mixed fields serve as the loop's working storage, so concurrent calls cannot interleave their
 * steps.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.client

import android.graphics.PointF
import android.text.TextUtils

import br.com.daldadex.sdk.android.cloud.endpoint.model.Header

import decoder.CipherState

/**
 * Matches a header by comparing its name with an encoded header name.
 */
internal object ClientHeaderFilter : (Header) -> Boolean {

    /**
     * The three key fields are reset by initXorKeys and folded into every output character by
     * decodeString.
     */
    private var xorKeyInt: Int = 0x0
    private var xorKeyChar: Char = 0x72ca.toChar()
    private var xorKeyLong: Long = 0x0

    init {
        initXorKeys()
    }

    /**
     * The key char is 0 because PointF.length(0f, 0f) is 0. The offset is 0 because
     * TextUtils.lastIndexOf on an empty string gives -1, plus 1.
     */
    override fun invoke(header: Header) =
        header.name == decodeString(PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                                                                                                                                                                    charArrayOf(),
                                                                                                                                                                    charArrayOf(),
                                                                                                                                                                    charArrayOf(),
                                                                                                                                                                    TextUtils.lastIndexOf("", '0') +
                                                                                                                                                                            1)
                .intern()

    /**
     * Works on clones, so the caller's arrays stay unchanged, and returns one character for each
     * character of charArr2.
     */
    private fun decodeString(xorKeyChar: Char, charArr0: CharArray, charArr1: CharArray, charArr2: CharArray, offset: Int): String =
        synchronized(CipherState.lock) {
            lateinit var bytes:CharArray;
            // xor
            val a0 = charArr0.clone();
            val a1 = charArr1.clone();
            a0[0] = (a0[0].code xor xorKeyChar.code).toChar()
            // add
            a1[2] = (a1[2].code + offset).toChar();
            bytes = CharArray(charArr2.size)
            CipherState.index = 0
            // Each step mixes a0 and a1 slots chosen modulo 4 and XORs the new a0 value and the
            // keys into the input character. At index 0, slot 2 of a1 feeds slot 3.
            while (CipherState.index < bytes.size) {
                val sourceSlot = (CipherState.index + 2) % 4;
                val targetSlot = (CipherState.index + 3) % 4;
                CipherState.mixed = ((a0[CipherState.index % 4].code * 32718 + a1[sourceSlot].code) % 65535).toChar()
                a1[targetSlot] = ((a0[targetSlot].code * 32718 + a1[sourceSlot].code) / 65535).toChar();
                a0[targetSlot] = CipherState.mixed
                bytes[CipherState.index] = (charArr2[CipherState.index].code.toLong() xor xorKeyLong xor xorKeyInt.toLong() xor this.xorKeyChar.code.toLong() xor a0[targetSlot].code.toLong()).toInt().toChar()
                CipherState.index++
            }
            String(bytes)
        }

    /**
     * Called from init, this sets the same values as the field initializers.
     */
    private fun initXorKeys() {
        xorKeyInt = 0x0
        xorKeyChar = 0x72ca.toChar()
        xorKeyLong = 0x0
    }
}
