/*
 * A composite button view that inflates its own layout into itself and exposes the label and icon
 * text through plain setters and a getter. The child views are looked up once in init, so every
 * later call writes straight to them. setContentDescription stores the description and then
 * applies the shared button accessibility setup.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupButtonAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

class OpfcButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val textView: TextView
    private val iconView: ItiTextViewIcon

    init {
        // Attaching with attachToRoot true puts the layout's children directly under this
        // ConstraintLayout, which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.opfc_button, this, true)
        textView = findViewById(R.id.opfc_button_text)
        iconView = findViewById(R.id.opfc_button_icon)
    }

    fun setText(value: String) {
        textView.text = value
    }

    /**
     * Converts the CharSequence held by the label to a String.
     */
    fun getText(): String {
        return textView.text.toString()
    }

    /**
     * The icon is passed in as a string and stored as the icon view's text.
     */
    fun setIcon(value: String) {
        iconView.text = value
    }

    /**
     * The description is stored before setupButtonAccessibility runs, and the setup is applied
     * again on every call.
     */
    fun setContentDescription(contentDescription: String) {
        super.setContentDescription(contentDescription)
        setupButtonAccessibility()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }
}
