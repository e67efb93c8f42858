package com.daldadex.ids.components

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The IDS password code field: a numeric code typed with its digits masked. Its show/hide action
 * button keeps the label, icon and click listener its screen gives it.
 */
class IdsPasswordCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr), IPasswordCode {

    /** True while the typed digits are masked. */
    var isProtectedPassword = true
        private set

    var actionButtonText: String? = null
        private set

    var actionButtonIcon: String? = null
        private set

    private var buttonClickListener: (() -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    fun setProtectedPassword(protected: Boolean) {
        isProtectedPassword = protected
        transformationMethod =
            if (protected) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
    }

    fun getPassword(): String = text?.toString().orEmpty()

    fun setTextChangeListener(watcher: TextWatcher) = addTextChangedListener(watcher)

    fun setButtonClickListener(listener: () -> Unit) {
        buttonClickListener = listener
    }

    fun setActionButtonText(text: String) {
        actionButtonText = text
    }

    fun setActionButtonIcon(icon: String) {
        actionButtonIcon = icon
    }
}
