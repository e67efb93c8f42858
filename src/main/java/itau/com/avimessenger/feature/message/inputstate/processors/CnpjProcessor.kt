/*
 * Handles CNPJ input: it limits keys to digits and ". / -", inserts separators while the user
 * types, and checks length, repeated characters and the two check digits. validate and
 * getFormattedText both strip non-alphanumeric characters first, so they accept raw or already
 * formatted text. The separators before indexes 8 and 12 come from decryptString, which runs under
 * CipherState.lock and uses that object's index and current fields. Field size and hint come from
 * the mask through InputStateUtils.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.graphics.Color
import android.os.Process
import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import android.view.ViewConfiguration

import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils

import crypto.CipherState

class CnpjProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {
    companion object {
        private const val ZERO = 0
        private const val ONE = 1
        private const val TWO = 2
        private const val FIVE = 5
        private const val EIGHT = 8
        private const val NINE = 9
        private const val ELEVEN = 11
        private const val TWELVE = 12
        private const val FOURTEEN = 14

        // Valores combinados por XOR ao decifrar os textos ofuscados
        private var cipherXorChar: Char = '\u0000'
        /**
         * Set by initCipherKeys when the companion loads and XORed into every character that
         * decryptString produces.
         */
        private var cipherXorInt: Int = 0
        private var cipherXorLong: Long = 0L

        init {
            initCipherKeys()
        }

        /**
         * Weights for digitCalculator. The calculator reads them aligned to the array's end, so
         * the same array serves the 12-digit and 13-digit passes.
         */
        private val cnpjKeys: IntArray = intArrayOf()

        private fun initCipherKeys() {
            cipherXorInt = 0
            cipherXorChar = '\u0000'
            cipherXorLong = 5267018183207393805L
        }

        /**
         * Decifra um texto ofuscado usando o estado compartilhado de CipherState.
         */
        private fun decryptString(
            seed: Char,
            state: CharArray,
            carry: CharArray,
            data: CharArray,
            offset: Int
        ): String {
            // The state and carry arrays are cloned, so the caller's arrays stay unchanged. The
            // output has exactly one character per data character, and empty data gives an empty
            // string.
            return synchronized(CipherState.lock) {
                val mixed = state.clone()
                val carried = carry.clone()
                // The seed is folded into the first state slot and the offset into the third carry
                // slot, so call sites that share arrays still yield different text.
                mixed[0] = (seed.code xor mixed[0].code).toChar()
                carried[2] = (carried[2].code + offset).toChar()
                val length = data.size
                val result = CharArray(length)
                // The index lives on the shared CipherState object, so the surrounding lock keeps
                // other threads from moving it during the loop.
                CipherState.index = 0
                while (CipherState.index < length) {
                    val carryIndex = (CipherState.index + 2) % 4
                    val targetIndex = (CipherState.index + 3) % 4
                    // Each step multiplies a state slot by 32718, adds a carry slot and reduces
                    // modulo 65535. The quotient becomes the next carry.
                    CipherState.current =
                        ((mixed[CipherState.index % 4].code * 32718 + carried[carryIndex].code) % 65535).toChar()
                    carried[targetIndex] =
                        ((mixed[targetIndex].code * 32718 + carried[carryIndex].code) / 65535).toChar()
                    mixed[targetIndex] = CipherState.current
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    result[position] = (mixed[targetIndex].code.toLong() xor encoded.code.toLong() xor
                            cipherXorLong xor cipherXorInt.toLong() xor cipherXorChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(result)
            }
        }
    }

    override val fieldSize: Int
        get() = InputStateUtils.getFieldSizeOrDefault(inputMaskData)

    override val hint: String
        get() = InputStateUtils.getHintReplaceOne(inputMaskData)

    override val messageErrorValidation: Int
        get() = R.string.avi_messenger_input_state_cnpj_type

    override val keyListener: BaseKeyListener
        get() = DigitsKeyListener.getInstance("0123456789./-")


    /**
     * Returns false for a wrong length or a run of one repeated character before doing any
     * check-digit arithmetic.
     */
    override fun validate(text: String): Boolean {
        val cnpj = InputStateUtils.removeNonAlphanumericCharacters(text)
        // O tamanho do CNPJ tem que ser igual a 14
        if (cnpj.length != FOURTEEN) {
            return false
        }
        /**
         * Se todos os números forem iguais retornar false.
         * Esse caso analisa se todos os digitos são iguais, então o certo é retonar false
         * e não avaliar o algorítimo do digitCalculator
         */
        if (InputStateUtils.isSequenceOfSameCharacter(cnpj)) {
            return false
        }

        // Pegando os 12 primeiros digitos do CNPJ e calculando o primeiro digito verificador da esquerda para direita
        val regress1CPFDigits = cnpj.substring(ZERO, TWELVE)
        val regress1Digit = digitCalculator(regress1CPFDigits, cnpjKeys)

        val regress2CPFDigits = cnpj.substring(ZERO, TWELVE) + regress1Digit

        val regress2Digit = digitCalculator(regress2CPFDigits, cnpjKeys)

        // Compares the whole string, so the result is true only when both computed digits match
        // positions 12 and 13.
        val validatedCNPJ =
            cnpj == cnpj.substring(ZERO, TWELVE) + regress1Digit.toString() + regress2Digit.toString()

        return validatedCNPJ
    }

    /**
     * Adds a separator before the digits at indexes 2, 5, 8 and 12. Partial input gets only the
     * separators it reaches, so "123456" becomes "12.345.6". Full input grows from 14 to 18
     * characters.
     */
    override fun getFormattedText(text: String): String {
        val resultText = StringBuilder()
        val plainText = InputStateUtils.removeNonAlphanumericCharacters(text)
        for (i in plainText.indices) {
            if (i == TWO || i == FIVE) {
                resultText.append(".")
            } else if (i == EIGHT) {
                resultText.append(
                    decryptString(
                        (30985 - (Process.myTid() shr 22)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 909760719
                    ).intern()
                )
            } else if (i == TWELVE) {
                resultText.append(
                    decryptString(
                        (Color.blue(0) + 50257).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        -332957766 - Color.blue(0)
                    ).intern()
                )
            }
            resultText.append(plainText[i])
        }
        return resultText.toString()
    }


    /**
     * Uses the shared default cursor logic, with no CNPJ-specific adjustment.
     */
    override fun getPositionCursor(
        text: String,
        formatedText: String,
        cursorPosition: Int,
        lastTextLength: Int?
    ): Int? {
        return InputStateUtils.getPositionCursorDefault(
            text,
            formatedText,
            cursorPosition,
            lastTextLength
        )
    }


    /**
     *   Essa é uma funcionalidade que calcula o dígito verificador de CPFs e CNPJs.
     * @param cpf número a ser verificado
     * @param keys Chaves utilizadas no cálculo
     */
    private fun digitCalculator(cpf: String, keys: IntArray): Int {
        // Walks the digits from last to first and multiplies each by the weight at keys.size -
        // length + i, so the last digit always meets the last weight.
        var total = ZERO
        for (i in cpf.length - 1 downTo 0) {
            val accessNumber = cpf.substring(i, i + 1).toInt()
            total += accessNumber * keys[keys.size - cpf.length + i]
        }

        // Example: a total of 30 gives 30 % 11 = 8 and a digit of 3. A total of 23 gives remainder
        // 1 and 10, which the next step turns into 0.
        var digit = (ELEVEN - total % ELEVEN)

        digit = if (digit > NINE) {
            ZERO
        } else {
            digit
        }
        return digit
    }


}
