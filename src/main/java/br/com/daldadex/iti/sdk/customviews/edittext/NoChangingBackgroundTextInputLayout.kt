package br.com.daldadex.iti.sdk.customviews.edittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * TextInputLayout whose edit text keeps its own background when an error is set or cleared.
 */
class NoChangingBackgroundTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(errorText: CharSequence?) {
        val background = editText?.background
        super.setError(errorText)
        editText?.background = background
    }
}
