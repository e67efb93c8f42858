/*
 * Material TextInputLayout that clears any color filter left on the inner edit text's background
 * after each drawable-state change and each error update.
 */
package br.com.daldadex.iti.cardonfile.libraries.customview.edittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class EditTextInputLayoutFormTransfer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // editText stays null until an EditText child is added, and the safe calls then skip the
        // clear.
        editText?.background?.clearColorFilter()
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        editText?.background?.clearColorFilter()
    }
}
