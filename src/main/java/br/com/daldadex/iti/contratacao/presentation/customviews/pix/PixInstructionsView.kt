/*
 * Inflates the Pix instructions layout and, during construction, passes true to the
 * setAccessibility extension on the title text view.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.pix

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility

class PixInstructionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleText: AppCompatTextView by lazy { findViewById(R.id.title_pix_instructions) }

    init {
        inflate(context, R.layout.view_pix_instructions, this)
        applyAccessibilityHeading()
    }

    private fun applyAccessibilityHeading() {
        // The title is looked up lazily, so this call works only because it runs after inflate in
        // init.
        titleText.setAccessibility(true)
    }
}
