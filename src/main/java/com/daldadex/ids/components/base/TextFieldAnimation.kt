/*
 * Lets a text field reset an animation or drive it from its input state.
 */
package com.daldadex.ids.components.base

interface TextFieldAnimation {

    fun reset()

    fun setInputState(inputState: BaseTextField.InputState, animated: Boolean)
}
