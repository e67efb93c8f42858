package br.com.daldadex.iti.component.customitipassword

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/** One character field of CustomItiAuthenticationView, telling its row of done, delete, taps and typed text. */
class CustomItiEditTextAuthentication(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun hasText(): Boolean = !text.isNullOrEmpty()

    /** Hides the typed character behind a password dot. */
    fun mask() {
        transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /** Shows the typed character. */
    fun unmask() {
        transformationMethod = null
    }

    /** The keyboard's DONE action on this field. */
    fun setOnDoneInputListener(listener: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) listener()
            actionId == EditorInfo.IME_ACTION_DONE
        }
    }

    /** A tap on the field, which the row turns into focus on the field that is due. */
    fun setOnAllowedFocusListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    /** Each change of the field's text. */
    fun onTextEntered(listener: (CustomItiEditTextAuthentication) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = listener(this@CustomItiEditTextAuthentication)
        })
    }

    /** The keyboard's delete key on this field. */
    fun setOnDeleteInputListener(listener: (CustomItiEditTextAuthentication) -> Unit) {
        setOnKeyListener { _, keyCode, event ->
            val isDelete = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
            if (isDelete) listener(this)
            isDelete
        }
    }
}
