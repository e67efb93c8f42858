/*
 * Compound view that inflates its own title layout, takes the title text from the markerTitle XML
 * attribute and sets up accessibility for that title. The init steps must run in order, because
 * the lazy title lookup has to happen after inflation.
 */
package br.com.daldadex.iti.financiallife.ui.components.markertitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

class MarkerTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val title: TextView by lazy { findViewById(R.id.fl_marker_title) }

    init {
        // Inflating first means the lazy title lookup finds the view instead of caching a missing
        // one.
        LayoutInflater.from(context).inflate(R.layout.fl_component_marker_title, this, true)
        applyAttributes(attrs)
        initAccessibility()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // When built from code, attrs is null and the title keeps the layout's own text.
        attrs?.let { attr ->
            context.theme.obtainStyledAttributes(attr, R.styleable.MarkerTitle, 0, 0).apply {
                try {
                    title.text = getString(R.styleable.MarkerTitle_markerTitle)
                } finally {
                    // Inside finally, so the typed array is recycled even if setting the text
                    // throws.
                    recycle()
                }
            }
        }
    }

    private fun initAccessibility() {
        title.applyAccessibility()
    }

    /**
     * Public hook that callers run separately from the setup done in init.
     */
    fun setAccessibilityTitle() {
        title.addAccessibility()
    }
}
