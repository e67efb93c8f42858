/*
 * Validates free text against the pattern held in inputValidationData, leaving the text
 * unformatted, while cursor placement, field size and hint come from InputStateUtils, the last two
 * derived from inputMaskData.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.method.BaseKeyListener
import android.text.method.TextKeyListener
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils

class RegexProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {

    override fun validate(text: String): Boolean {
        // matches requires the whole text to fit the pattern, not just a substring; the Regex is
        // compiled again on every call, and a malformed pattern throws PatternSyntaxException.
        return Regex(inputValidationData).matches(text)
    }

    override fun getFormattedText(text: String): String {
        return text
    }

    /**
     * Since getFormattedText returns its input, text and formatedText are the same string here.
     */
    override fun getPositionCursor(
        text: String,
        formatedText: String,
        cursorPosition: Int,
        lastTextLength: Int?
    ): Int? = InputStateUtils.getPositionCursorDefault(
        text, formatedText, cursorPosition, lastTextLength
    )

    override val keyListener get(): BaseKeyListener = TextKeyListener.getInstance()

    override val fieldSize: Int get() = InputStateUtils.getFieldSizeOrDefault(inputMaskData)
    override val hint: String get() = InputStateUtils.getHintReplaceOne(inputMaskData)

    override val messageErrorValidation: Int get() = R.string.avi_messenger_input_state_text_type
}
