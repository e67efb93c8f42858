/*
 * Inflates a key/value row layout into this view, gives the inflated inner container its own
 * generated id and a full-width, wrap-height size, and then hides both the key and the value text
 * views.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusiness.R

class KeyValueInlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookups only find their views after the inflate call in init has run, so none of
     * them may be read before it.
     */
    private val container: ConstraintLayout by lazy {
        findViewById(R.id.clKeyValueView)
    }
    private val keyView: AppCompatTextView by lazy {
        findViewById(R.id.tvKey)
    }
    private val valueView: AppCompatTextView by lazy {
        findViewById(R.id.tvValue)
    }

    init {
        inflate(context, R.layout.my_business_key_value_inline_view, this)
        container.run {
            // Replaces the layout's fixed id with a generated unique one, so several instances in
            // one hierarchy do not share the same container id.
            id = generateViewId()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        hideLabels()
    }

    private fun hideLabels() {
        keyView.visibility = GONE
        valueView.visibility = GONE
    }
}
