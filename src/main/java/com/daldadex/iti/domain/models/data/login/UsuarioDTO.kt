/*
 * Holds a CPF string serialized under "cpf", rejects null in the constructor and defaults to the
 * result of defaultCpf. The init block builds the parameter name for Kotlin's null check with
 * decode. decode XORs characters from the encoded array while holding DecodeState2.lock.
 * defaultCpf steps counter and remainder, and the cpf getter's throw branch depends on their
 * parity.
 */
package com.daldadex.iti.domain.models.data.login

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import decoder.DecodeState2
import kotlin.jvm.internal.Intrinsics

class UsuarioDTO(cpf: String? = defaultCpf())
{
    @SerializedName("cpf")
    private val storedCpf: String

    /**
     * counter starts at 0 and defaultCpf keeps it even. next is therefore always odd, so the
     * NullPointerException branch is never taken.
     */
    val cpf: String
        get()
        {
            val next = counter + 59
            remainder = next % 128
            if (next % 2 == 0)
            {
                throw NullPointerException()
            }
            return storedCpf
        }

    init
    {
        val length = 3 - (KeyEvent.getMaxKeyCode() shr 16)
        val offset = TextUtils.getTrimmedLength("")
        // The parameter name used in the null check is stored encoded
        Intrinsics.checkNotNullParameter(
            cpf,
            decode(length, offset, (ViewConfiguration.getTouchSlop() shr 8).toChar()).intern()
        )
        // checkNotNullParameter has already thrown for a null cpf, so !! only narrows the type.
        storedCpf = cpf!!
    }

    private companion object
    {
        private var counter: Int = 0
        private var remainder: Int = 1
        private var encoded: CharArray = charArrayOf()
        // mask is multiplied by the character index, so position 0 is XORed with the key alone.
        private var mask: Long = 3569290235404630444L

        // XORs each encoded character with its position times the mask and the key
        private fun decode(length: Int, offset: Int, key: Char): String
        {
            return synchronized(DecodeState2.lock)
            {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length)
                {
                    // offset picks where the run of length characters starts in encoded. Only the
                    // low 16 bits survive toChar.
                    chars[DecodeState2.index] = (encoded[DecodeState2.index + offset].code.toLong() xor
                            DecodeState2.index * mask xor
                            key.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                String(chars)
            }
        }

        private fun defaultCpf(): String
        {
            val first = counter + 61
            remainder = first % 128
            // From counter 0, first is 61, and counter becomes (61 + 123) % 128 = 56. remainder is
            // always odd here, so counter stays even and this branch never fires.
            if (first % 2 == 0)
            {
                throw ArithmeticException("/ by zero")
            }
            val second = remainder + 123
            counter = second % 128
            return ""
        }
    }
}
