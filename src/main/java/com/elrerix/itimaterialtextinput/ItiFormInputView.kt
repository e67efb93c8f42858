package com.elrerix.itimaterialtextinput

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elrerix.itimaterialtextinput.data.InputState

/** A form: the text inputs stacked in order, put in loading or done state together. */
class ItiFormInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val inputs = mutableListOf<ItiMaterialTextInput>()

    init {
        orientation = VERTICAL
    }

    /** Adds the input at [position] (at the end when -1 or past the last). */
    fun addInput(input: ItiMaterialTextInput, position: Int = -1) {
        val index = if (position < 0 || position > inputs.size) inputs.size else position
        inputs.add(index, input)
        addView(input, index)
    }

    fun clearFields() {
        inputs.clear()
        removeAllViews()
    }

    fun setFormState(state: InputState) = inputs.forEach { it.setInputState(state) }
}
