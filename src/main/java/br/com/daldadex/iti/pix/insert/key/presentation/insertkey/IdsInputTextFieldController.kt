/*
 * Adjusts a custom text field in two ways: on one Android release it forces an email-style text
 * input type for a fixed set of three device brands, and it attaches watchers that forward only
 * after-change events. The shared suppressTextChange flag gates every such watcher at once.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.insertkey

import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.daldadex.ids.components.inputTextField.IdsInputTextField

internal object IdsInputTextFieldController {
    // While true, registered afterTextChanged callbacks are not invoked
    var suppressTextChange = false

    fun applyBrandInputTypeFix(input: IdsInputTextField) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            val brands = arrayOf("redmi", "xiaomi", "poco")
            // Lowercasing the brand makes the match case-insensitive.
            if (brands.contains(Build.BRAND.lowercase())) {
                input.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
            }
        }
    }

    fun addAfterTextChanged(input: IdsInputTextField, afterTextChanged: (Editable) -> Unit = {}) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!suppressTextChange) afterTextChanged(s)
            }
        })
    }
}
