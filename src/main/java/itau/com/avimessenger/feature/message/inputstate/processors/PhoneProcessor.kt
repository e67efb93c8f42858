/*
 * Handles phone-number input: validate strips the text to letters and digits, requires it to start
 * with an entry of InputStateUtils.DDD_LIST and also requires the raw text to match a regex.
 * getFormattedText rebuilds the stripped characters with an opening parenthesis, a closing
 * parenthesis plus space and a separator string at fixed positions. Cursor placement, field size
 * and hint are delegated to InputStateUtils, the last two derived from inputMaskData. The
 * separator comes from decryptString, which locks StringDecryptor because it writes that object's
 * shared index and position fields.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.TextUtils
import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils
import decryption.StringDecryptor

class PhoneProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {

    override val messageErrorValidation: Int get() = R.string.avi_messenger_input_state_phone_type

    override fun validate(text: String): Boolean {
        // Stripping lets an already formatted value such as "(11) 9..." be checked by its leading
        // characters.
        val string = InputStateUtils.removeNonAlphanumericCharacters(text)
        return InputStateUtils.DDD_LIST.any { string.startsWith(it) } &&
            Regex("").matches(text)
    }

    override val keyListener get(): BaseKeyListener = DigitsKeyListener.getInstance("")

    override fun getFormattedText(text: String): String {
        val string = InputStateUtils.removeNonAlphanumericCharacters(text)
        val builder = StringBuilder()
        // Marks are added only when a position is reached, so partial input is formatted as far as
        // it goes; "11987654321" gives "(11) 9876", then the separator, then "54321".
        for (i in string.indices) {
            when (i) {
                ZERO -> builder.append("(").append(string[i])
                TWO -> builder.append(") ").append(string[i])
                // The result is interned, so repeated calls share one String instance.
                SIX -> builder.append(decryptString(TextUtils.indexOf("", '0') + 1, charArrayOf()).intern())
                    .append(string[i])
                else -> builder.append(string[i])
            }
        }
        return builder.toString()
    }

    override fun getPositionCursor(
        text: String,
        formatedText: String,
        cursorPosition: Int,
        lastTextLength: Int?
    ): Int? = InputStateUtils.getPositionCursorDefault(
        text, formatedText, cursorPosition, lastTextLength
    )

    override val fieldSize: Int get() = InputStateUtils.getFieldSizeOrDefault(inputMaskData)
    override val hint: String get() = InputStateUtils.getHintReplaceOne(inputMaskData)

    companion object {
        private const val ZERO = 0
        private const val TWO = 2
        private const val SIX = 6
        private const val DECRYPTION_KEY = -1789252367055891344L

        // Decodes an obfuscated string literal.
        private fun decryptString(offset: Int, chars: CharArray): String =
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.transform(DECRYPTION_KEY, chars, offset)
                StringDecryptor.index = 4
                // The first four characters serve as a repeating XOR key for the rest and are left
                // out of the returned string.
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // Each character is XORed with key character index % 4 and with its offset
                    // past the prefix times DECRYPTION_KEY, then truncated back to a Char.
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong() xor
                        decoded[StringDecryptor.index % 4].code.toLong() xor
                        StringDecryptor.position * DECRYPTION_KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                String(decoded, 4, decoded.size - 4)
            }
    }
}
