package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The input of a validation code: one field a digit. Typing a digit moves to the next field, delete
 * goes back, and a full code goes to [codeInputListener].
 */
class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface CodeInputListener {
        fun onCodeFilled(code: String)
    }

    var codeInputListener: CodeInputListener? = null

    val codeLength: Int = DEFAULT_CODE_LENGTH

    val codeFields: List<EditText>

    init {
        orientation = HORIZONTAL
        codeFields = List(codeLength) { index ->
            EditText(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                gravity = Gravity.CENTER
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(1))
            }
        }
        codeFields.forEachIndexed { index, field ->
            addView(field)
            field.addTextChangedListener(CodeInputViewTextWatcher(field, index, this))
            field.setOnKeyListener(CodeFieldKeyListener(index, field, this))
        }
    }

    fun selectField(index: Int) {
        codeFields[index].requestFocus()
    }

    fun hasCompletedInputCode(): Boolean = codeFields.all { it.text.length == 1 }

    fun getCodeFromView(): String = codeFields.joinToString("") { it.text.toString() }

    /** Empties every field and goes back to the first. */
    fun clear() {
        codeFields.forEach { it.setText("") }
        selectField(0)
    }

    private companion object {
        const val DEFAULT_CODE_LENGTH = 6
    }
}
