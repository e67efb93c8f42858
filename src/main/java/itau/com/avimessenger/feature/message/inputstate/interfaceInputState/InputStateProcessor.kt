/*
 * Defines one input mode of the chat's message field: the keyboard type, hint, size limit and
 * allowed keys it sets up, plus how typed text is validated, masked and given a cursor position.
 */
package itau.com.avimessenger.feature.message.inputstate.interfaceInputState

import android.text.method.BaseKeyListener
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType

/**
 * Validates, masks and limits what the user types in the chat's message field.
 */
interface InputStateProcessor {
    val inputValidationType: InputStateType
    val inputMaskData: String
    val inputValidationData: String
    val keyboardInputType: Int
    val hint: String
    val fieldSize: Int
    val messageErrorValidation: Int
    val keyListener: BaseKeyListener

    fun validate(text: String): Boolean

    fun getFormattedText(text: String): String

    /**
     * In the shown processor, the result is null when formatting left the text unchanged.
     */
    fun getPositionCursor(text: String, formatedText: String, cursorPosition: Int, lastTextLength: Int?): Int?
}
