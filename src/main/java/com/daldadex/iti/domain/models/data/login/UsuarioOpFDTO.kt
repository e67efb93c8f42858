/*
 * Holds a CPF serialized under "cpf", which defaults to eleven zeros, and rejects null through
 * Kotlin's parameter check. The parameter name comes from decode. decode works on the array
 * returned by StringDecryptor.prepare and on shared StringDecryptor fields while holding
 * StringDecryptor.lock.
 */
package com.daldadex.iti.domain.models.data.login

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName
import decoder.StringDecryptor
import kotlin.jvm.internal.Intrinsics

class UsuarioOpFDTO(cpf: String? = defaultCpf())
{
    @SerializedName("cpf")
    private val cpf: String

    init
    {
        // The parameter name used in the null check is stored encoded
        Intrinsics.checkNotNullParameter(cpf, decode(1 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern())
        this.cpf = cpf!!
    }

    private companion object
    {
        private var mask: Long = 4276019295198289179L
        private var remainder: Int = 0
        private var counter: Int = 1

        // counter and remainder do not affect the result. From counter 1, remainder becomes 86 and
        // counter becomes (86 + 111) % 128 = 69.
        private fun defaultCpf(): String
        {
            val first = counter + 85
            remainder = first % 128
            val second = remainder + 111
            counter = second % 128
            return "00000000000"
        }

        // Skips a four-character header and XORs the rest with it and the mask
        private fun decode(mode: Int, input: CharArray): String
        {
            return synchronized(StringDecryptor.lock)
            {
                val chars = StringDecryptor.prepare(mask, input, mode)
                // index % 4 cycles through the four header characters as keys. For example, index
                // 5 uses header char 1 and position 1 times mask.
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size)
                {
                    StringDecryptor.position = StringDecryptor.index - 4
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor
                            chars[StringDecryptor.index % 4].code.toLong() xor
                            StringDecryptor.position * mask).toInt().toChar()
                    StringDecryptor.index++
                }
                // The returned string drops the header.
                String(chars, 4, chars.size - 4)
            }
        }
    }
}
