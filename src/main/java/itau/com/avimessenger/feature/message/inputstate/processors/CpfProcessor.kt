/*
 * Validates, masks and configures keyboard input for Brazilian CPF numbers. validate strips
 * formatting and then recomputes both check digits with digitCalculator and the weights in
 * cpfKeys, and getFormattedText rebuilds the dotted mask from the bare characters. The separator
 * before the last two digits comes from decodeString, which decrypts a packed int array under a
 * lock shared through CipherState2. Hint, field size and cursor placement are delegated to
 * InputStateUtils using inputMaskData.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.TextUtils
import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import crypto.CipherState2
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils

internal class CpfProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {

    /**
     * A CPF is accepted only if it has exactly 11 characters after stripping, is not one repeated
     * character, and its last two digits equal the recomputed ones. For example, "529.982.247-25"
     * becomes "52998224725", the recomputed digits are 2 and then 5, and the check passes.
     */
    override fun validate(text: String): Boolean {
        var isCPFValido = false
        val cpf: String = InputStateUtils.removeNonAlphanumericCharacters(text)
        if (cpf.length == ELEVEN) {
            if (!InputStateUtils.isSequenceOfSameCharacter(cpf)) {
                val primeiroDigito = digitCalculator(cpf.substring(0, 9), cpfKeys)
                // The second digit is computed over the first nine digits plus the first computed
                // digit, so it depends on primeiroDigito.
                val cpfTemDoisDigitos = digitCalculator(
                    cpf.substring(0, 9) + primeiroDigito,
                    cpfKeys
                )
                val cpfTemOsDigitosCorretos = cpf.substring(0, 9) + primeiroDigito + cpfTemDoisDigitos
                isCPFValido = cpf == cpfTemOsDigitosCorretos
            }
        }
        return isCPFValido
    }

    override val hint: String
        get() = InputStateUtils.getHintReplaceOne(inputMaskData)

    override val fieldSize: Int
        get() = InputStateUtils.getFieldSizeOrDefault(inputMaskData)

    /**
     * Inserts "." before the characters at indices 3 and 6 and the decoded separator before index
     * 9. For example, "52998224725" becomes "529.982.247", then the separator, then "25".
     * Characters past index 10 are appended without a mask.
     */
    override fun getFormattedText(text: String): String {
        val maskCpf = StringBuilder()
        val value = InputStateUtils.removeNonAlphanumericCharacters(text)

        for (i in value.indices) {
            when (i) {
                THREE,
                SIX -> {
                    maskCpf.append(".").append(value[i])
                }
                NINE -> {
                    maskCpf.append(
                        decodeString(TextUtils.indexOf("", "", 0) + 1, intArrayOf(-1928988281, -200036807)).intern()
                    ).append(value[i])
                }
                else -> {
                    maskCpf.append(value[i])
                }
            }
        }
        return maskCpf.toString()
    }

    override val messageErrorValidation: Int get() = R.string.avi_messenger_input_state_cpf_type

    /**
     * Lets the user type digits together with the mask's own "." and "-" characters.
     */
    override val keyListener: BaseKeyListener
        get() = DigitsKeyListener.getInstance("0123456789.-")

    override fun getPositionCursor(text: String, formatedText: String, cursorPosition: Int, lastTextLength: Int?): Int? {
        return InputStateUtils.getPositionCursorDefault(text, formatedText, cursorPosition, lastTextLength)
    }

    /**
     * Takes a weighted sum over the digits, aligning the string's last digit with the last weight
     * in gravida. A 9-digit value uses weights 10..2, and a 10-digit value uses 11..2. The check
     * digit is 11 minus the sum mod 11, and it becomes 0 when that result is 10 or 11. For
     * "529982247" the sum is 295, 295 % 11 = 9, and the digit is 11 − 9 = 2.
     */
    private fun digitCalculator(value: String, gravida: IntArray): Int {
        var soma = 0
        for (i in value.length - 1 downTo 0) {
            val sum = value.substring(i, i + 1).toInt()
            val rest = gravida[gravida.size - value.length + i]
            soma += sum * rest
        }

        soma = 11 - soma % 11
        if (soma > 9) {
            return ZERO
        }

        return soma
    }

    companion object {

        private const val ZERO = 0
        private const val ONE = 1
        private const val THREE = 3
        private const val SIX = 6
        private const val NINE = 9
        private const val ELEVEN = 11

        /**
         * These are the check-digit weights. digitCalculator reads them from the end, so values of
         * 9 or 10 digits both fit.
         */
        private val cpfKeys = intArrayOf(11, 10, 9, 8, 7, 6, 5, 4, 3, 2)

        // 18 round subkeys of the string cipher (placeholder values)
        private val stringKeys = IntArray(18)

        // Decodes an encrypted string with a 16-round Feistel cipher, two ints per block
        private fun decodeString(length: Int, data: IntArray): String {
            // index, left and right live in the shared CipherState2 object, so the whole decode
            // must hold its lock to keep concurrent callers from corrupting each other's state.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                // A copy is used because permuteKeys mutates the key array, and stringKeys must
                // stay the same for later calls.
                val keys = stringKeys.clone()
                CipherState2.index = 0
                // Each step takes two ints, splits them into four 16-bit chars and packs those
                // into the 32-bit halves left and right.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKeys(keys)
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // The swap undoes the final round's exchange, and then keys[16] and keys[17]
                    // are XORed into the halves after the rounds.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKeys(keys)
                    // Block k is written to output positions 2k..2k+3, so the output holds two
                    // chars per input int.
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                return String(output, 0, length)
            }
        }
    }
}
