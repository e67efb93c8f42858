/*
 * Builds a ConstraintLayout row showing one key and one value, filled at most once per instance.
 * The init block inflates the layout into this view, gives the inner container a generated id and
 * full-width, wrap-height params, then hides both texts. setKeyValue shows and formats both
 * strings, sets a combined content description, and returns the view so callers can chain it into
 * a section.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText

class KeyValueInlineView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Lazy lookups run only after init has inflated the layout, so the children exist when first
    // read.
    private val container: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.clKeyValueView)
    }

    private val keyView: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.tvKey)
    }

    private val valueView: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.tvValue)
    }

    // Key and value can only be set once per view.
    private var created = false

    init {
        inflate(context, R.layout.my_business_manage_key_value_inline_view, this)
        container.id = generateViewId()
        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        hideKeyAndValue()
    }

    private fun hideKeyAndValue() {
        keyView.visibility = View.GONE
        valueView.visibility = View.GONE
    }

    fun setKeyValue(key: String, value: String): KeyValueInlineView {
        // A second call throws IllegalArgumentException, even with identical key and value.
        if (created)
            throw IllegalArgumentException("KeyValueInlineView already been created")

        keyView.visibility = View.VISIBLE
        keyView.text = key.formatText()

        valueView.visibility = View.VISIBLE
        valueView.text = value.formatText()

        // Screen readers announce the accessible key, a comma, then the accessible value.
        contentDescription = "${key.toAccessibleText()}, ${value.toAccessibleText()}"
        created = true
        return this
    }
}
