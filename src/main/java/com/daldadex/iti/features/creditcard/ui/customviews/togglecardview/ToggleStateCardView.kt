/*
 * Builds a card with an icon, a title, an optional subtitle and a switch, and lets callers move it
 * between loading, success, error and feature-disabled presentations. Construction inflates the
 * layout, copies the ToggleCardView XML attributes into fields, then pushes them into the views
 * and sets the switch's starting state. For accessibility, a description made from the title and
 * subtitle is joined with the switch's on or off label, and this text is rebuilt whenever the
 * switch toggles. Each state method sets which of the shimmer, the error view and the content
 * group is visible, and whether the card is enabled and important for accessibility.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.togglecardview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.extensions.disable
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.enable
import com.daldadex.iti.core.extensions.getFormattedString
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.setAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityImportant
import com.daldadex.iti.core.extensions.setAccessibilityRules
import com.daldadex.iti.core.extensions.setToBoldWeight
import com.daldadex.iti.core.extensions.toggleVisibility
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.creditcard.R
import com.elrerix.loadingerrorview.ItiLoadingErrorView

class ToggleStateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Filled from XML in init, where TypedArray.getString yields null for an absent attribute;
     * applyAttributes skips nulls, so the layout's own text stays.
     */
    private var cardIcon: String? = emptyString()
    private var cardTitle: String? = emptyString()
    private var cardSubtitle: String? = emptyString()

    /**
     * While this equals emptyString(), resolveDescription falls back to defaultDescription.
     */
    private var descriptionOverride: String = emptyString()

    private fun resolveDescription(): String {
        return if (descriptionOverride == emptyString()) defaultDescription else descriptionOverride
    }

    /**
     * Lazy lookups run on first access, so they depend on the layout having been inflated, which
     * init does before anything else.
     */
    private val cardIconView by lazy { findViewById<TextViewIcon>(R.id.tviInfoCardIcon) }
    private val cardTitleView by lazy { findViewById<TextView>(R.id.tvInfoCardTitle) }
    private val cardSubtitleView by lazy { findViewById<TextView>(R.id.tvInfoCardSubtitle) }

    private val switch by lazy { findViewById<SwitchCompat>(R.id.swInfoCard) }
    private val contentGroup by lazy { findViewById<Group>(R.id.groupContentViews) }
    private val loadingErrorView by lazy { findViewById<ItiLoadingErrorView>(R.id.evInfoCard) }
    private val shimmerView by lazy { findViewById<ShimmerFrameLayout>(R.id.smrToggleInfoCard) }

    /**
     * Kept in a field only so it can be recycled once applyAttributes has run.
     */
    private var attributes: TypedArray? = null
    private var showSubtitle: Boolean = false
    private var initiallyChecked = false

    init {
        inflate(context, R.layout.toggle_card_state_view, this)
        // Missing boolean attributes default to false, so the subtitle starts hidden and the
        // switch starts unchecked.
        attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ToggleCardView, 0, 0)?.apply {
            cardIcon = getString(R.styleable.ToggleCardView_cardIcon)
            cardTitle = getString(R.styleable.ToggleCardView_cardTitle)
            cardSubtitle = getString(R.styleable.ToggleCardView_cardSubtitle)
            showSubtitle = getBoolean(R.styleable.ToggleCardView_showSubtitle, false)
            initiallyChecked = getBoolean(R.styleable.ToggleCardView_isChecked, false)
        }

        try {
            setToggleCardContentDescription()
            applyAttributes()
            // Recycled only after every value has been copied into fields, because a recycled
            // TypedArray must not be read.
            attributes?.recycle()
        } catch (ex: Exception) {
            ex.localizedMessage
        }
    }

    // Computed once the attributes have been applied to the views.
    private val defaultDescription: String = if (cardSubtitleView.text.isEmpty()) {
        // With title "Limit" and an empty subtitle, only the one-argument string is used; a
        // non-empty subtitle selects the two-argument string with title then subtitle.
        context.getString(R.string.acs_info_card_title, cardTitleView.text)
    } else context.getString(R.string.acs_info_card_title_sub_tiitle, cardTitleView.text, cardSubtitleView.text)

    private fun applyAttributes() {
        cardIcon?.let { setCardIcon(it) }
        cardTitle?.let { setCardTitle(it) }
        cardSubtitle?.let { setCardSubtitle(it) }

        // Visibility follows the XML flag whether or not a subtitle text was supplied.
        setSubtitleVisible(showSubtitle)

        switch.apply {
            this.isChecked = initiallyChecked
            // On each toggle the switch's accessibility text is rebuilt; with description "Card
            // alerts" and textOn "On", checking it yields "Card alerts, On".
            setOnCheckedChangeListener { _, isChecked ->
                updateAccessibility(
                    switch,
                    true,
                    isChecked,
                    resolveDescription()
                )
            }
        }
    }

    fun setCardIcon(icon: String) {
        cardIconView.text = icon
    }

    fun setCardTitle(title: String) {
        cardTitleView.text = title
        // Bold weight is applied again on every call, not just the first.
        cardTitleView.setToBoldWeight()
    }

    fun setCardSubtitle(subtitle: String) {
        cardSubtitleView.text = subtitle
    }

    fun setSwitchChecked(isChecked: Boolean) {
        // Going through isChecked means a real change also fires the listener set in
        // applyAttributes, refreshing the accessibility text.
        switch.isChecked = isChecked
    }

    /**
     * Only the shimmer shows; the card is disabled but kept focusable and announced as a TextView
     * with the loading string.
     */
    fun setLoadingState() {
        shimmerView.visible()
        loadingErrorView.gone()
        contentGroup.gone()

        cardTitleView.gone()

        this.disable()
        this.setAccessibilityImportant(true)
        this.setAccessibilityFocus()

        // Acessibilidade
        this.setAccessibilityRules(
            className = "android.widget.TextView",
            contentDescription = context.getString(R.string.credit_card_settings_toggles_cards_loading)
        )
    }

    /**
     * Restores the content group and re-enables the card; the title becomes unimportant for
     * accessibility, so the card speaks as one unit.
     */
    fun setSuccessState() {
        shimmerView.gone()
        loadingErrorView.gone()
        contentGroup.visible()

        cardTitleView.apply {
            setAccessibilityImportant(false)
            visible()
        }

        this.enable()
        this.setAccessibilityImportant(true)
    }

    /**
     * The title stays visible and takes focus while the card itself drops out of accessibility, so
     * screen readers reach the title and the error view separately.
     */
    fun setErrorState() {
        contentGroup.gone()
        shimmerView.gone()

        cardTitleView.apply {
            visible()
            setAccessibilityImportant(true)
            setAccessibilityFocus()
        }

        loadingErrorView.visible()

        this.disable()
        this.setAccessibilityImportant(false)
    }

    /**
     * Reuses loadingErrorView with fixed title, subtitle and warning icon; it is disabled.
     */
    fun setFeatureDisabledState() {
        contentGroup.gone()
        shimmerView.gone()

        cardTitleView.apply {
            visible()
            setAccessibilityImportant(true)
            setAccessibilityFocus()
        }

        this.disable()
        this.setAccessibilityImportant(false)

        loadingErrorView.apply {
            visible()
            disable()
            setTitle(getString(R.string.credit_card_info_card_feature_disable_state_title))
            setSubtitle(getString(R.string.credit_card_info_card_feature_disable_state_subtitle))
            setIcon(getString(R.string.icon_warning))
            // Format arguments are the subtitle first, then the title.
            contentDescription =
                getFormattedString(
                    R.string.acs_error_card_content_description_feature_disable,
                    getSubtitle(),
                    getTitle()
                )
        }
    }

    /**
     * The action runs when the error view's retry is triggered.
     */
    fun setErrorBehavior(action: () -> Unit) {
        loadingErrorView.setRetry(action)
    }

    /**
     * Targets the whole card (this), unlike the toggle listener, which targets the inner switch;
     * an empty argument selects defaultDescription.
     */
    fun setToggleCardContentDescription(description: String = emptyString()) {
        updateAccessibility(
            switch = this@ToggleStateCardView,
            isEnabled = true,
            isChecked = switch.isChecked,
            assistiveText = if (description == emptyString()) defaultDescription else description
        )
    }

    /**
     * Speaks the text once with the current on/off label but does not change any stored
     * description.
     */
    fun announceCardState(newContentDesc: String) {
        val contentDescription = StringBuilder()
            .append(newContentDesc)
            .append(", ")
            .append(getCheckedStateText(switch.isChecked))
            .toString()

        this.announceForAccessibility(contentDescription)
    }

    fun isSwitchChecked() = switch.isChecked

    fun setSubtitleVisible(visible: Boolean) {
        cardSubtitleView.toggleVisibility(visible)
    }

    /**
     * The switch parameter shadows the property of the same name; getCheckedStateText still reads
     * the property's textOn and textOff.
     */
    private fun updateAccessibility(
        switch: View,
        isEnabled: Boolean,
        isChecked: Boolean,
        assistiveText: String
    ) {
        val contentDescriptionText =
            StringBuilder()
                .append(assistiveText)
                .append(", ")
                .append(getCheckedStateText(isChecked))
                .toString()

        switch.setAccessibilityRules(
            text = contentDescriptionText,
            className = "android.widget.Switch",
            isEnabled = isEnabled
        )
    }

    private fun getCheckedStateText(isChecked: Boolean): String {
        // Uses the label text configured on the switch rather than a fixed string.
        return (if (isChecked) switch.textOn else switch.textOff).toString()
    }

    companion object

}
