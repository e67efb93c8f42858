/*
 * A card-style button view that inflates its layout in init and fills its icon and label through a
 * single public call, setupButton. The child views are found lazily on first use. Applying the
 * label also copies it into the content description, so the spoken text matches the visible text.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancecentral.R
import com.elrerix.ititextviewicon.ItiTextViewIcon

class OpfcCardButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyle) {

    /**
     * lazy delays each lookup until first use, which comes after init has inflated the layout; a
     * lookup made before inflation would not find the child.
     */
    private val iconView by lazy { findViewById<ItiTextViewIcon>(R.id.opfc_card_button_icon) }
    private val textView by lazy { findViewById<TextView>(R.id.opfc_card_button_text) }

    init {
        View.inflate(context, R.layout.opfc_card_button, this)
    }

    fun setupButton(
        icon: String?,
        text: String
    ) {
        setIconText(icon)
        applyText(text)
    }

    private fun setIconText(icon: String?) {
        // A null icon is passed straight through and clears the icon text.
        iconView.text = icon
    }

    private fun applyText(value: String) {
        textView.text = value
        setAccessibilityDescription(value)
    }

    private fun setAccessibilityDescription(value: String) {
        contentDescription = value
    }
}
