/*
 * Formats and checks a mobile phone number typed into a message field. validate strips the text to
 * alphanumerics, requires it to start with an entry of InputStateUtils.DDD_LIST, then matches the
 * raw, still-masked text against a mask pattern. getFormattedText rebuilds the mask from the bare
 * characters, one index at a time. Field size and hint come from inputMaskData, and cursor
 * placement is handed to the shared InputStateUtils helper, so no member keeps state between
 * calls.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.media.AudioTrack
import android.text.TextUtils
import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils
import kotlin.text.Regex

class MobileProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType : Int
) : InputStateProcessor {

    companion object {
        private const val ZERO = 0
        private const val TWO = 2
        private const val SEVEN = 7

        private val encodedChars = charArrayOf('-')
        private val encodedKey = 7602801430505350448L

        // Decodes an obfuscated string from the encoded character table.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (encodedChars[index + offset].code.toLong() xor (index * encodedKey) xor key.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }

    /**
     * The prefix test runs on the unmasked text, but the regex runs on the original text. So
     * "11912345678" fails even with a listed prefix, while "(11) 91234-5678" can pass. The opening
     * parenthesis is optional, the closing one and the space are required, the first digit after
     * the space must be 9 and the next 1-9.
     */
    override fun validate(text: String) =
        InputStateUtils.removeNonAlphanumericCharacters(text).run {
            val starts = InputStateUtils.DDD_LIST.any {
                startsWith(it)
            }
            when (starts) {
                true -> Regex("(\\(?\\d{2}\\)\\s)(9)([1-9])(\\d{3}\\-\\d{4})").matches(text)
                false -> false
            }
        }
    
    /**
     * Rebuilds the mask from scratch, so any existing punctuation in text is dropped first. For
     * example, "1191234" becomes "(11) 91234": "(" goes before index 0 and ") " before index 2.
     * Index 7 takes its own branch. Empty input gives an empty string.
     */
    override fun getFormattedText(text: String): String {

        val unMaskedNumber = InputStateUtils.removeNonAlphanumericCharacters(text)
        val sb = StringBuilder()

        unMaskedNumber.forEachIndexed { index, c ->
            when (index) {
                TWO -> sb.append(") ").append(c)
                SEVEN -> {
                    val maxVolume = AudioTrack.getMaxVolume()
                    sb.append(decodeString(if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1, KeyEvent.getMaxKeyCode() shr 16, TextUtils.getTrimmedLength("").toChar()).intern()).append(c)
                }
                ZERO -> sb.append("(").append(c)
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    override val fieldSize: Int
        get() = InputStateUtils.getFieldSizeOrDefault(inputMaskData)
    override val hint: String
        get() = InputStateUtils.getHintReplaceOne(inputMaskData)
    override val messageErrorValidation: Int
        get() = R.string.avi_messenger_input_state_mobile_type
    /**
     * A new listener is built on every read. It accepts only digits and the mask punctuation, so
     * typed letters never reach the formatter.
     */
    override val keyListener: BaseKeyListener
        get() = DigitsKeyListener.getInstance("0123456789().- ")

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
}
