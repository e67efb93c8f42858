/*
 * Inflates a fixed layout holding an icon, a title and a subtitle into a vertical, full-width
 * LinearLayout, then fills those children from a Model through bind. The child views are looked up
 * lazily, so each lookup happens on first use, after init has already inflated the layout. The
 * title and subtitle also copy their text into contentDescription for screen readers, and only the
 * title gets the extra title accessibility setup.
 */
package br.com.daldadex.iti.feature.customviews.automaticDebit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupTitleAccessibility
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText

class AfterSalesAutomaticDebitInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: IdsIcon by lazy {
        findViewById(R.id.iconView)
    }

    private val titleText: IdsText by lazy {
        findViewById(R.id.titleText)
    }

    private val subtitleText: IdsText by lazy {
        findViewById(R.id.subtitleText)
    }

    init {
        // Inflation must come before any lazy child lookup, or findViewById would find nothing for
        // these non-null fields.
        inflate(context, R.layout.after_sales_view_automatic_debit_information, this)
        initLayout()
    }

    private fun initLayout() {
        orientation = VERTICAL
        // Width fills the parent and height wraps the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bind(model: Model) {
        applyIcon(model.icon, model.colorInt)
        setTitle(model.title)
        setSubtitle(model.text)
    }

    private fun applyIcon(icon: String?, colorInt: Int) {
        // A null icon is turned into an empty string before it reaches setIcon.
        iconView.setIcon(icon.orEmpty())
        iconView.setIconColor(colorInt)
    }

    private fun setTitle(text: String) {
        titleText.text = text
        titleText.contentDescription = text
        titleText.setupTitleAccessibility()
    }

    private fun setSubtitle(text: String) {
        subtitleText.text = text
        subtitleText.contentDescription = text
    }

    /**
     * Values that bind pushes into the view; colorInt is handed as-is to setIconColor.
     */
    data class Model(
        val icon: String?,
        val title: String,
        val text: String,
        val colorInt: Int
    )
}
