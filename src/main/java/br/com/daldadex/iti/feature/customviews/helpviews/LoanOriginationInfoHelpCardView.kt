/*
 * A card view that inflates its own layout, reads icon, title, subtitle and visibility flags from
 * XML attributes, and pushes them into child views found lazily after inflation. The title and
 * subtitle setters rebuild the container's accessibility description so it follows the displayed
 * text. The icon and visibility setters leave that description unchanged.
 */
package br.com.daldadex.iti.feature.customviews.helpviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setWidgetButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationInfoHelpCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private

 val infoCardContainer: ConstraintLayout by lazy { findViewById(R.id.infoCardContainer) }
    private

 val iconView: ItiTextViewIcon by lazy { findViewById(R.id.tviInfoCardIcon) }
    private

 val titleView: TextView by lazy { findViewById(R.id.tvInfoCardTitle) }
    private

 val subtitleView: TextView by lazy { findViewById(R.id.tvInfoCardSubtitle) }
    private

 val arrowView: TextView by lazy { findViewById(R.id.tviInfoCardIconArrow) }

    /**
     * These fields hold only the values read at construction; the public setters write to the
     * views and never update them.
     */
    private var cardIcon: String? = emptyString()
    private var cardTitle: String? = emptyString()
    private var cardSubtitle: String? = emptyString()

    private var showSubtitle: Boolean = false
    private var showArrow: Boolean = false
    /**
     * When true, the container is marked as a button each time the description is rebuilt.
     */
    private var isButtonForAccessibility: Boolean = false

    init {
        inflate(context, R.layout.loan_origination_item_info_help_card_view, this)

        // Both default-style arguments are 0, so only the XML attributes and the theme supply
        // values.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LoanInfoCardView, 0, 0)
        typedArray?.let {
            cardIcon = it.getString(R.styleable.LoanInfoCardView_cardIcon)
            cardTitle = it.getString(R.styleable.LoanInfoCardView_cardTitle)
            cardSubtitle = it.getString(R.styleable.LoanInfoCardView_cardSubtitle)
            showSubtitle = it.getBoolean(R.styleable.LoanInfoCardView_showSubtitle, false)
            showArrow = it.getBoolean(R.styleable.LoanInfoCardView_showArrow, false)
            isButtonForAccessibility =
                it.getBoolean(R.styleable.LoanInfoCardView_isButtonForAccessibility, false)
        }
        updateView()
        // Called explicitly because the setters run only for non-null attributes; with neither
        // cardTitle nor cardSubtitle set, this is the only place the description is built.
        updateContentDescription()
        // Recycled last, after every value has been copied into fields.
        typedArray?.recycle()
    }

    private fun updateView() {
        // A missing attribute yields null here, so the layout's own text stays in place.
        cardIcon?.let { setCardIcon(it) }
        cardTitle?.let { setCardTitle(it) }
        cardSubtitle?.let { setCardSubtitle(it) }
        setSubtitleVisible(showSubtitle)
        setArrowVisible(showArrow)
    }

    private fun updateContentDescription() {
        // Only emptiness matters, not visibility: a hidden subtitle that still holds text picks
        // the title-and-subtitle string.
        val contentDescription = if (subtitleView.text.isEmpty()) {
            context.getString(R.string.loan_origination_acs_info_card_title, titleView.text)
        } else {
            context.getString(R.string.loan_origination_acs_info_card_title_sub_tiitle, titleView.text, subtitleView.text)
        }
        infoCardContainer.contentDescription = contentDescription
        if(isButtonForAccessibility){
            infoCardContainer.setWidgetButton()
        }
    }

    fun setCardIcon(icon: String) {
        iconView.text = icon
    }

    fun setCardTitle(title: String) {
        titleView.text = title
        updateContentDescription()
    }

    fun setCardSubtitle(subtitle: String) {
        subtitleView.text = subtitle
        updateContentDescription()
    }

    fun setSubtitleVisible(visible: Boolean) {
        subtitleView.visible(visible)
    }

    fun setArrowVisible(visible: Boolean) {
        arrowView.visible(visible)
    }
}
