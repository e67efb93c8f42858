/*
 * Chains six digit fields with text watchers. Each field that gets a single character moves focus
 * to the next one. On the last field, the joined password is reported only when all six fields
 * hold one character each. clear empties the fields and starts over at the first one.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import br.com.daldadex.sdk.android.auth_ui_tokpag.R

/**
 * The password input: the six digit fields of itausdkauth_view_edit_text_password. A typed digit
 * moves to the next field; the full password goes to [onPasswordFilled].
 */
class AuthEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set for the filled password to go anywhere; while it is null, a full entry is
     * ignored.
     */
    var onPasswordFilled: ((String) -> Unit)? = null

    private val fields: List<CustomEditText>

    init {
        LayoutInflater.from(context).inflate(R.layout.itausdkauth_view_edit_text_password, this, true)
        // The order of these ids sets both the focus chain and the digit order in getPassword.
        fields = listOf(R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6)
            .map { findViewById(it) }
        fields.forEachIndexed { index, field ->
            field.doAfterTextChanged { text ->
                if (text?.length == 1) {
                    // Focus moves only when a field holds exactly one character. On the last
                    // field, if an earlier field was emptied (say field 3), nothing is reported.
                    if (index < fields.lastIndex) fields[index + 1].requestFocus()
                    else if (fields.all { it.length() == 1 }) onPasswordFilled?.invoke(getPassword())
                }
            }
        }
    }

    /**
     * Field contents are joined in order: digits 1 to 6 give "123456", and an empty field adds
     * nothing.
     */
    fun getPassword(): String = fields.joinToString("") { it.text.toString() }

    fun clear() {
        // Emptying a field fires its watcher with length 0, which neither moves focus nor reports
        // a password.
        fields.forEach { it.setText("") }
        fields.first().requestFocus()
    }
}
