/*
 * Displays an info card whose icon, title, subtitle and visibility flags are read from XML
 * attributes in the init block and pushed into child views through the public setters. Changing
 * the title or subtitle rebuilds a single accessibility description on the card container. That
 * description uses a title-only string when the subtitle text is empty. The layout must be
 * inflated before any lazy child lookup runs, which the init block ensures.
 */
package br.com.daldadex.iti.feature.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesTextViewIcon
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setIsButtonForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

class AfterSalesInfoHelpCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * getString returns null when an attribute is absent, so these can become null; null values
     * are skipped in applyCardContent.
     */
    private var cardIcon: String? = emptyString()
    private var cardTitle: String? = emptyString()
    private var cardSubtitle: String? = emptyString()
    /**
     * Lazy lookups resolve on first access, so they depend on inflate having already attached the
     * layout.
     */
    private val infoCardContainer by lazy { findViewById<ConstraintLayout>(R.id.infoCardContainer) }
    private val tviInfoCardIcon by lazy { findViewById<AfterSalesTextViewIcon>(R.id.tviInfoCardIcon) }
    private val tvInfoCardTitle by lazy { findViewById<TextView>(R.id.tvInfoCardTitle) }
    private val tvInfoCardSubtitle by lazy { findViewById<TextView>(R.id.tvInfoCardSubtitle) }
    private val tviInfoCardIconArrow by lazy { findViewById<TextView>(R.id.tviInfoCardIconArrow) }

    /**
     * Used only during init and recycled at its end.
     */
    private var styledAttributes: TypedArray? = null
    private var showSubtitle = false
    private var showArrow = false
    /**
     * Set only from XML attributes; no setter changes it afterwards.
     */
    private var isButtonForAccessibility = false

    init {
        inflate(context, R.layout.after_sales_item_info_help_card_view, this)
        styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AfterSalesInfoCardView,
            0, 0
        )

        if (styledAttributes != null) {
            cardIcon = styledAttributes!!.getString(R.styleable.AfterSalesInfoCardView_afterSalesCardIcon)
            cardTitle = styledAttributes!!.getString(R.styleable.AfterSalesInfoCardView_afterSalesCardTitle)
            cardSubtitle = styledAttributes!!.getString(R.styleable.AfterSalesInfoCardView_afterSalesCardSubtitle)
            showSubtitle = styledAttributes!!.getBoolean(R.styleable.AfterSalesInfoCardView_afterSalesShowSubtitle, false)
            showArrow = styledAttributes!!.getBoolean(R.styleable.AfterSalesInfoCardView_afterSalesShowArrow, false)
            // Read before applyCardContent because setCardTitle and setCardSubtitle call
            // updateContentDescription, which checks this flag.
            isButtonForAccessibility = styledAttributes!!.getBoolean(R.styleable.AfterSalesInfoCardView_afterSalesIsButtonForAccessibility, false)
        }
        applyCardContent()
        // Runs explicitly because, with neither title nor subtitle attribute set, no setter would
        // build the description.
        updateContentDescription()
        styledAttributes?.recycle()
    }

    private fun applyCardContent() {
        cardIcon?.let { setCardIcon(it) }
        cardTitle?.let { setCardTitle(it) }
        cardSubtitle?.let { setCardSubtitle(it) }
        setSubtitleVisible(showSubtitle)
        setArrowVisible(showArrow)
    }

    /**
     * Unlike the title and subtitle setters, the icon does not affect the accessibility
     * description.
     */
    fun setCardIcon(icon: String) {
        tviInfoCardIcon.text = icon
    }

    fun setCardTitle(title: String) {
        tvInfoCardTitle.text = title
        updateContentDescription()
    }

    fun setCardSubtitle(subtitle: String) {
        tvInfoCardSubtitle.text = subtitle
        updateContentDescription()
    }

    fun setSubtitleVisible(isVisible: Boolean) {
        tvInfoCardSubtitle.visible(isVisible)
    }

    fun setArrowVisible(isVisible: Boolean) {
        tviInfoCardIconArrow.visible(isVisible)
    }

    // Reads title and subtitle together as a single accessibility description
    private fun updateContentDescription() {
        // Checks text, not visibility: a hidden subtitle with text "Due soon" still selects the
        // combined string, while "" selects the title-only one.
        val isSubtitleEmpty = tvInfoCardSubtitle.text.isEmpty()
        val contentDescription = if (isSubtitleEmpty) {
            context.getString(R.string.after_sales_acs_info_card_title, tvInfoCardTitle.text)
        } else {
            context.getString(
                R.string.after_sales_acs_info_card_title_sub_tiitle,
                tvInfoCardTitle.text,
                tvInfoCardSubtitle.text
            )
        }
        infoCardContainer.apply { this.contentDescription = contentDescription }

        // Only ever applied, never removed, and reapplied on every title or subtitle change.
        if (isButtonForAccessibility) {
            infoCardContainer.setIsButtonForAccessibility()
        }
    }

}
