/*
 * Handles a money-style amount. getFormattedText strips everything but letters and digits and
 * renders the rest in Brazilian notation with two decimals. validate checks that shape. The cursor
 * moves by however many characters the mask added or removed.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A decimal amount typed digit by digit: the last two digits are the cents ("123456" is "1.234,56").
 */
class NumericDecimalProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {

    companion object {
        /**
         * Returned as fieldSize; it applies to the text as formatted.
         */
        private const val MAX_MESSAGE_FIELD_SIZE_DECIMAL = 18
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
     * Accepts an optional "R$ " prefix, then digits and dots, a comma and exactly two digits. For
     * example "1.234,56" passes, while "1234,5" and "12" fail.
     */
    override fun validate(text: String) = text.matches("(R\\$ )?[0-9.]+,[0-9]{2}".toRegex())

    override fun getFormattedText(text: String): String {
        // Stripping the dots and comma turns the field's "1.234,5" plus a new digit back into the
        // raw "12345" and the digit on every change.
        val unMaskedNumber = InputStateUtils.removeNonAlphanumericCharacters(text)

        if (unMaskedNumber.isEmpty()) {
            return ""
        }

        // Example: "123456" becomes BigDecimal 123456, which movePointLeft(2) makes 1234.56 and
        // the format prints as "1.234,56"; "5" gives "0,05". If letters remain after stripping,
        // toBigDecimal throws NumberFormatException.
        val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("pt", "BR")))
        return format.format(unMaskedNumber.toBigDecimal().movePointLeft(2))
    }

    override val fieldSize: Int get() = MAX_MESSAGE_FIELD_SIZE_DECIMAL
    /**
     * The mask with each # shown as 9 is the hint; a blank mask gives the default hint.
     */
    override val hint: String get() = InputStateUtils.getHintReplaceTwo(inputMaskData)
    override val messageErrorValidation: Int get() = R.string.avi_messenger_input_state_numeric_type
    /**
     * Only digits, dot and comma can be typed, and a new listener is built on each read.
     */
    override val keyListener: BaseKeyListener
        get() = DigitsKeyListener.getInstance("0123456789.,")
}
