/*
 * Fallback processor for free text: it accepts any input, leaves it unformatted, uses the general
 * text key listener, and ignores inputMaskData by using a fixed field size and hint.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.method.BaseKeyListener
import android.text.method.TextKeyListener
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor

class ProcessorDefault(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {
    override val messageErrorValidation: Int
        get() = R.string.avi_messenger_input_state_text_type

    override val keyListener: BaseKeyListener
        get() = TextKeyListener.getInstance()

    override fun getFormattedText(text: String): String = text

    /**
     * Returns null, whereas the other processors delegate to
     * InputStateUtils.getPositionCursorDefault.
     */
    override fun getPositionCursor(
        text: String,
        formatedText: String,
        cursorPosition: Int,
        lastTextLength: Int?
    ): Int? = null

    /**
     * Fixed at 150 whatever inputMaskData holds.
     */
    override val fieldSize: Int
        get() = 150
    override val hint: String
        get() = "digite aqui"

    override fun validate(text: String): Boolean = true

}
