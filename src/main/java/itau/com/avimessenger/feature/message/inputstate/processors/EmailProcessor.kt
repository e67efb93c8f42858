/*
 * Accepts free-text email input, validating it against the PatternsCompat email regex, leaving
 * text unformatted and returning no cursor position. Field size is the only value taken from
 * inputMaskData.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.method.BaseKeyListener
import android.text.method.TextKeyListener
import androidx.core.util.PatternsCompat
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils

internal class EmailProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {

    override fun validate(text: String): Boolean {
        // Empty text is rejected explicitly before the regex match.
        return text.isNotEmpty() && PatternsCompat.EMAIL_ADDRESS.matcher(text).matches()
    }

    override val hint: String
        get() = "digite aqui"

    override val fieldSize: Int
        get() = InputStateUtils.getFieldSizeOrDefault(inputMaskData)

    override fun getFormattedText(text: String): String {
        // No mask applies, so the typed text is returned unchanged.
        return text
    }

    override val messageErrorValidation: Int get() = R.string.avi_messenger_input_state_email_type

    override val keyListener: BaseKeyListener
        get() = TextKeyListener.getInstance()

    override fun getPositionCursor(text: String, formatedText: String, cursorPosition: Int, lastTextLength: Int?): Int? {
        return null
    }
}
