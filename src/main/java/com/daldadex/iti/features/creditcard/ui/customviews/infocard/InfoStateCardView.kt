/*
 * A card view that inflates its own layout, reads icon, title, subtitle, subtitle and arrow
 * visibility and a button-for-accessibility flag from XML attributes, and switches between
 * default, loading, success, error and disabled looks. Each state method shows or hides the child
 * views (shimmer, error view, icon, arrow, title, subtitle) and sets whether the card or its title
 * is enabled and focusable for accessibility. The title and subtitle setters rebuild the card's
 * content description, so a screen reader hears one combined label. Callers choose a look by
 * calling one of the state methods and can hook a retry action to the error view.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.infocard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.extensions.disable
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.enable
import com.daldadex.iti.core.extensions.getFormattedString
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityInfo
import com.daldadex.iti.core.extensions.setAsButton
import com.daldadex.iti.core.extensions.setAsHeading
import com.daldadex.iti.core.extensions.setFocusableForAccessibility
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.toGone
import com.daldadex.iti.core.extensions.toVisible
import com.daldadex.iti.features.creditcard.R
import com.elrerix.loadingerrorview.ItiLoadingErrorView

class InfoStateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    /**
     * The lookups are lazy, so they resolve on first use, and init first reaches them after
     * inflate has attached the layout.
     */
    private val cardIconView: TextViewIcon by lazy { findViewById(R.id.tviInfoCardIcon) }
    private val titleView: TextView by lazy { findViewById(R.id.tvInfoCardViewTitle) }
    private val subtitleView: TextView by lazy { findViewById(R.id.tvInfoCardSubtitle) }
    private val shimmerView: ShimmerFrameLayout by lazy { findViewById(R.id.smrInfoCard) }
    private val errorView: ItiLoadingErrorView by lazy { findViewById(R.id.evInfoCard) }

    private val arrowIconView: TextViewIcon by lazy { findViewById(R.id.tviInfoCardIconArrow) }

    /**
     * Held only during init and recycled there once its values have been copied into the fields
     * below.
     */
    private var styledAttributes: TypedArray? = null

    /**
     * These start empty, but TypedArray.getString returns null for an attribute that is absent, so
     * they can become null, and applyCardAttributes then skips the matching setter.
     */
    private var cardIcon: String? = emptyString()
    private var cardTitle: String? = emptyString()
    private var cardSubtitle: String? = emptyString()
    private var showSubtitle: Boolean = false
    private var showArrow: Boolean = false
    private var isButtonForAccessibility: Boolean = false

    init {
        inflate(context, R.layout.item_info_state_card_view, this)
        // Default style attribute and resource are both 0, so only the XML attributes and the
        // theme supply values.
        styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.InfoCardView, 0, 0)
        styledAttributes?.let {
            cardIcon = it.getString(R.styleable.InfoCardView_cardIcon)
            cardTitle = it.getString(R.styleable.InfoCardView_cardTitle)
            cardSubtitle = it.getString(R.styleable.InfoCardView_cardSubtitle)
            showSubtitle = it.getBoolean(R.styleable.InfoCardView_showSubtitle, false)
            showArrow = it.getBoolean(R.styleable.InfoCardView_showArrow, false)
            isButtonForAccessibility = it.getBoolean(R.styleable.InfoCardView_isButtonForAccessibility, false)
            isButtonForAccessibility = it.getBoolean(R.styleable.InfoCardView_isButtonForAccessibility, false)
        }

        // This runs before recycle because the values are copied first. The explicit
        // updateContentDescription call covers a null title, where setTitleText never runs.
        applyCardAttributes()
        updateContentDescription()
        styledAttributes?.recycle()
    }

    /**
     * Visibility is applied after the text. An empty subtitle is hidden by setCardSubtitle, but
     * with showSubtitle true setSubtitleVisible shows it again, with no text.
     */
    private fun applyCardAttributes() {
        cardIcon?.let { setIconText(it) }
        cardTitle?.let { setTitleText(it) }
        cardSubtitle?.let { setCardSubtitle(it) }
        setSubtitleVisible(showSubtitle)
        setArrowVisible(showArrow)
        setAccessibility()
    }

    fun setAccessibility() {
        titleView.setAsHeading()
    }

    /**
     * The retry callback goes straight to the error view and is only reachable while that view is
     * shown.
     */
    fun setErrorBehavior(action: () -> Unit) {
        errorView.setRetry(action)
    }

    /**
     * Only the arrow and the card's own state change here; the visibility of the other child views
     * is left as it was.
     */
    fun setDefaultState() {
        setArrowVisible(false)
        with(this@InfoStateCardView) {
            setAccessibilityInfo(className = "android.widget.TextView")
            disable()
        }
    }

    /**
     * The card itself takes accessibility focus and announces the loading string, because every
     * child that could be read is hidden. The shimmer is shown last.
     */
    fun setLoadingState() {
        errorView.toGone()
        subtitleView.toGone()
        cardIconView.toGone()
        arrowIconView.toGone()
        titleView.toGone()

        with(this@InfoStateCardView) {
            disable()
            setFocusableForAccessibility(true)
            requestAccessibilityFocus()

            setAccessibilityInfo(
                className = "android.widget.TextView",
                contentDescription = context.getString(R.string.credit_card_settings_toggles_cards_loading)
            )
        }
        shimmerView.toVisible()
    }

    /**
     * The arrow is shown whatever the showArrow attribute said, and the subtitle is shown even if
     * it has no text. The title is dropped from focus so the card is read as a single button.
     */
    fun setSuccessState() {
        shimmerView.toGone()
        errorView.toGone()
        cardIconView.toVisible()
        arrowIconView.toVisible()
        with(titleView) {
            toVisible()
            setFocusableForAccessibility(false)
            subtitleView.toVisible()

            this@InfoStateCardView.enable()
            this@InfoStateCardView.setAsButton()
            this@InfoStateCardView.setFocusableForAccessibility(true)
        }
    }

    /**
     * The card is disabled and made unfocusable while the title grabs focus, so a screen reader
     * moves to the title and the error view instead of the card.
     */
    fun setErrorState() {
        subtitleView.toGone()
        cardIconView.toGone()
        arrowIconView.toGone()
        shimmerView.toGone()
        with(titleView) {
            toVisible()
            setFocusableForAccessibility(true)
            requestAccessibilityFocus()

            errorView.toVisible()

            this@InfoStateCardView.disable()
            this@InfoStateCardView.setFocusableForAccessibility(false)
        }
    }

    /**
     * The error view is reused with fixed disabled-feature texts and a warning icon.
     */
    fun setDisabledState() {
        shimmerView.toGone()
        arrowIconView.toGone()
        cardIconView.toGone()
        with(titleView) {
            setFocusableForAccessibility(true)
            toVisible()
        }
        subtitleView.toGone()

        with(this@InfoStateCardView) {
            disable()
            setFocusableForAccessibility(false)
        }

        with(errorView) {
            toVisible()
            disable()
            setTitle(getString(R.string.credit_card_info_card_feature_disable_state_title))
            setSubtitle(getString(R.string.credit_card_info_card_feature_disable_state_subtitle))
            setIcon(getString(R.string.icon_warning))
            // getTitle and getSubtitle read back the values set just above, so those setters must
            // run before this line.
            setContentDescription(
                getFormattedString(
                    R.string.acs_error_card_content_description_feature_disable,
                    getTitle(),
                    getSubtitle()
                )
            )
        }
    }

    private fun setIconText(text: String) {
        cardIconView.text = text
    }

    private fun setTitleText(text: String) {
        titleView.text = text
        updateContentDescription()
    }

    fun setCardSubtitle(subtitle: String) {
        with(subtitleView) {
            // An empty subtitle hides the view and clears any earlier text;
            // updateContentDescription checks the text, not visibility.
            if (subtitle == emptyString()) {
                setText(subtitle)
                toGone()
            } else {
                setText(subtitle)
            }
        }
        updateContentDescription()
    }

    fun setSubtitleVisible(isVisible: Boolean) {
        subtitleView.setVisible(isVisible)
    }

    fun setArrowVisible(isVisible: Boolean) {
        arrowIconView.setVisible(isVisible)
    }

    /**
     * With an empty subtitle, the title is marked not important so it is not read twice, and the
     * card reads the title alone. Otherwise the title stays important and the description combines
     * the title and the subtitle.
     */
    private fun updateContentDescription() {
        val contentDescription = if (subtitleView.text.isEmpty()) {
            titleView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            context.getString(R.string.acs_info_card_title, titleView.text)
        } else {
            titleView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            context.getString(
                R.string.acs_info_card_title_sub_tiitle,
                titleView.text,
                subtitleView.text
            )
        }
        setContentDescription(contentDescription)

        // The button role is reapplied on every rebuild when the attribute flag is set,
        // independent of the current state.
        if (isButtonForAccessibility) {
            setAsButton()
        }
    }
}
