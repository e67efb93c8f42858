/*
 * Wraps the platform radio button so that one listener hears every change of the checked state. A
 * lock flag can block the toggle that a tap triggers.
 */
package com.daldadex.ids.components.radioButton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** The IDS radio button. A locked radio keeps its state when tapped. */
class IdsRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle,
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    fun interface OnRadioButtonChangedListener {
        fun onRadioButtonChanged(view: IdsRadioButton, isChecked: Boolean)
    }

    private var listener: OnRadioButtonChangedListener? = null
    private var locked = false

    init {
        // The platform listener fires for any change, including setChecked calls from code, and
        // this forwards the change with this view.
        setOnCheckedChangeListener { _, checked -> listener?.onRadioButtonChanged(this, checked) }
    }

    fun setOnRadioButtonChangedListener(listener: OnRadioButtonChangedListener?) {
        this.listener = listener
    }

    fun isRadioChecked(): Boolean = isChecked

    fun isLocked(): Boolean = locked

    fun setLocked(value: Boolean) {
        locked = value
    }

    override fun toggle() {
        // A click toggles through this method, so skipping super blocks taps. setChecked from code
        // still changes the state while locked.
        if (!locked) super.toggle()
    }
}
