/*
 * Formats and checks a plain number field using Brazilian Portuguese digit grouping.
 * getFormattedText strips the input to alphanumerics and reformats it as a whole number, validate
 * accepts digits and dots with an optional "R$ " prefix, and the key listener allows only digits
 * and dots. The field size is fixed and does not depend on the mask data.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils
import java.text.NumberFormat
import java.util.Locale
import kotlin.text.Regex

class NumericProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType : Int
) : InputStateProcessor {

    companion object {
        /**
         * Returned as fieldSize whatever inputMaskData holds.
         */
        private const val MAX_MESSAGE_FIELD_SIZE_INTEGER = 15
    }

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
     * Whole-string match: "R$ 1.234" and "1234" pass, while "1,5" and "" fail, because commas are
     * not allowed and at least one digit or dot is required.
     */
    override fun validate(text: String) = text.matches("(R\\$ )?[0-9.]+".toRegex())
    override fun getFormattedText(text: String): String {
        val unMaskedNumber = InputStateUtils.removeNonAlphanumericCharacters(text)

        if (unMaskedNumber.isEmpty()) {
            return ""
        }

        // With pt-BR, "1234567" becomes 1234567.0 and is formatted as "1.234.567", since the dot
        // is the grouping separator.
        val numberFormat: NumberFormat = NumberFormat.getInstance(Locale("pt", "BR"))
        return numberFormat.format(unMaskedNumber.toDouble())
    }

    override val fieldSize: Int get() = MAX_MESSAGE_FIELD_SIZE_INTEGER
    override val hint: String get() = InputStateUtils.getHintReplaceTwo(inputMaskData)
    override val messageErrorValidation: Int get() = R.string.avi_messenger_input_state_numeric_type
    /**
     * The dot is allowed because the formatter writes it as the grouping separator, so formatted
     * text can still be edited.
     */
    override val keyListener: BaseKeyListener
        get() = DigitsKeyListener.getInstance("0123456789.")
}
