/*
 * A card view with an icon, a title, an optional subtitle and an optional arrow, set up from XML
 * attributes or public setters. init inflates the layout into this view and reads the attributes.
 * It passes them through the same setters that callers use, builds the container's accessibility
 * description, and recycles the attributes. The title and subtitle setters rebuild that
 * description each time, so it stays in step with the text shown. The icon and visibility setters
 * leave it unchanged.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.infocard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.makeAccessibilityButton
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R

/**
 * Implementação de uma View personalizada, incluindo um ícone, título, subtítulo e uma seta.
 * Ele contém os atributos para personalizar a análise de layout XML.
 *
 */

class InfoCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * The child views are looked up on first use, which only happens after inflate in init.
     */
    private val cardContainer: ConstraintLayout by lazy {
        findViewById(R.id.infoCardContainer)
    }

    private val cardIconView: TextViewIcon by lazy { findViewById<TextViewIcon>(R.id.tviInfoCardIcon) }

    private val cardTitleView: TextView by lazy {
        findViewById(R.id.tvInfoCardTitle)
    }

    private val cardSubtitleView: TextView by lazy {
        findViewById(R.id.tvInfoCardSubtitle)
    }

    private val cardArrowView: TextView by lazy {
        findViewById(R.id.tviInfoCardIconArrow)
    }

    /**
     * getString returns null for an attribute that is absent and overwrites these starting values.
     * A null value makes applyAttributes skip the matching setter.
     */
    private var cardIconText: String? = emptyString()
    private var cardTitleText: String? = emptyString()
    private var cardSubtitleText: String? = emptyString()

    private var showSubtitle: Boolean = false
    private var showArrow: Boolean = false

    private var buttonForAccessibility = false

    /**
     * Used only between being obtained and being recycled in init.
     */
    private var styledAttributes: TypedArray? = null

    init {
        inflate(context, R.layout.item_info_card_view, this)
        // The constructor's defStyleAttrs is not passed here, so values come only from attrs and
        // the theme.
        styledAttributes = this.context.theme.obtainStyledAttributes(
            attrs, R.styleable.InfoCardView, 0, 0
        )
        styledAttributes?.apply {
            cardIconText = getString(R.styleable.InfoCardView_cardIcon)
            cardTitleText = getString(R.styleable.InfoCardView_cardTitle)
            cardSubtitleText = getString(R.styleable.InfoCardView_cardSubtitle)

            showSubtitle = getBoolean(R.styleable.InfoCardView_showSubtitle, false)
            showArrow = getBoolean(R.styleable.InfoCardView_showArrow, false)
            buttonForAccessibility = getBoolean(
                R.styleable.InfoCardView_isButtonForAccessibility, false
            )
        }
        applyAttributes()
        // Still needed when both title and subtitle are null, because then no setter has built the
        // description.
        updateContentDescription()
        // Recycled after everything is read, so the TypedArray must not be read again.
        styledAttributes?.recycle()
    }

    private fun applyAttributes() {
        cardIconText?.let {
            setCardIcon(it)
        }
        cardTitleText?.let {
            setCardTitle(it)
        }
        cardSubtitleText?.let {
            setCardSubtitle(it)
        }
        setSubtitleVisible(showSubtitle)
        setArrowVisible(showArrow)
    }

    private fun updateContentDescription() {
        // The check uses the subtitle's text, not its visibility. Example: a hidden subtitle
        // "Fatura" with title "Cartão" still uses the two-argument string.
        cardContainer.contentDescription = if (cardSubtitleView.text.isEmpty()) {
            context.getString(
                R.string.acs_info_card_title,
                cardTitleView.text
            )
        } else {
            context.getString(
                R.string.acs_info_card_title_sub_tiitle,
                cardTitleView.text,
                cardSubtitleView.text
            )
        }
        // The button role is only added when the flag is set; a false flag leaves the container
        // unchanged.
        if (buttonForAccessibility) cardContainer.makeAccessibilityButton()
    }


    /**
     * The icon is not part of the content description, so it is not rebuilt here.
     */
    fun setCardIcon(icon: String) {
        cardIconView.text = icon
    }

    fun setCardTitle(title: String) {
        cardTitleView.text = title
        updateContentDescription()
    }

    fun setCardSubtitle(subtitle: String) {
        cardSubtitleView.text = subtitle
        updateContentDescription()
    }

    fun setSubtitleVisible(visible: Boolean) {
        cardSubtitleView.setVisible(visible)
    }

    fun setArrowVisible(visible: Boolean) {
        cardArrowView.setVisible(visible)
    }
}
