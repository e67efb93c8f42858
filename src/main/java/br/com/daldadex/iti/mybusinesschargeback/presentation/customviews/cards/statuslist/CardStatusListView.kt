/*
 * Renders a collapsible status card from a CardStatusListVO, filling the icon, title, item list,
 * an optional warning and an optional label/value row. The open or closed state is the visibility
 * of the toggle Group. The expanded field only decides whether the toggle icon shows and whether
 * refreshExpansion may flip that Group. setExpanded and clicks on the header, title or either icon
 * both go through refreshExpansion, then rebuild the header's accessibility and speak an
 * announcement. Call bind before setExpanded, because refreshExpansion reads hasFooterText, which
 * bind sets.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.statuslist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardStatusListVO
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.accessibleText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.sanitizeText
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.chargeBackModel
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.itauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.localized
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resetAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import com.elrerix.core.extensions.hideView
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CardStatusListView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val toggleGroup: Group by lazy { findViewById(R.id.gpCardStatusListToggle) }
    private val valueInfoContainer: ConstraintLayout by lazy { findViewById(R.id.clContainerValueInfo) }
    private val cardIcon: ItiTextViewIcon by lazy { findViewById(R.id.itvIconCardStatusList) }
    private val toggleIcon: ItiTextViewIcon by lazy { findViewById(R.id.itvIconCardStatusListToggle) }
    private val titleView: AppCompatTextView by lazy { findViewById(R.id.tvTitleCardStatusList) }
    private val contentRecycler: RecyclerView by lazy { findViewById(R.id.rvViewContent) }
    private val valueInfoLabel: AppCompatTextView by lazy { findViewById(R.id.tvValueInfoLabel) }
    private val valueInfoValue: AppCompatTextView by lazy { findViewById(R.id.tvValueInfoValue) }
    private val warningView: AppCompatTextView by lazy { findViewById(R.id.tvInfoWarning) }
    private val headerContainer: ConstraintLayout by lazy { findViewById(R.id.containerHeader) }

    /**
     * Marks the card as expandable; it is not the open/closed state, which the toggle Group's
     * visibility holds.
     */
    private var expanded = false
    private var analyticsTag: String? = null
    /**
     * Set by bind and read by refreshExpansion to decide whether the warning may be shown at all.
     */
    private var hasFooterText = false
    /**
     * Reused as the header's accessibility description and inside both announcement strings.
     */
    private var statusText = ""

    init {
        inflate(context, R.layout.my_business_chargeback_view_card_status_list, this)
        cardIcon.setOnClickListener(this)
        toggleIcon.setOnClickListener(this)
        titleView.setOnClickListener(this)
        headerContainer.setOnClickListener(this)
    }

    fun bind(cardStatus: CardStatusListVO, accessible: Boolean = true): CardStatusListView = this.apply {
        // Positional destructuring, so the order follows the component functions of
        // CardStatusListVO: icon, title, list, footerText, footerValue.
        val (icon, title, list, footerText, footerValue) = cardStatus
        statusText = (title ?: "").toString()

        // icon
        cardIcon.text = icon

        // title
        titleView.apply {
            text = (title ?: "").sanitizeText()
            contentDescription = (title ?: "").accessibleText()
        }
        // When accessible, the header is read as a single element carrying the title's accessible
        // text, and the title itself is skipped so it is not read twice.
        if (accessible) {
            headerContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            titleView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            headerContainer.contentDescription = (title ?: "").accessibleText().toString()
        } else {
            headerContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            titleView.resetAccessibility()
        }

        // list
        contentRecycler.apply {
            adapter = CardStatusListItemAdapter(list)
            isNestedScrollingEnabled = false
        }

        // warning
        hasFooterText = footerText.isNullOrEmpty().not()
        // Empty and null footer text are treated alike, and both hide the warning.
        if (hasFooterText) {
            warningView.showView()
            warningView.text = footerText
        } else {
            warningView.hideView()
        }

        // footer value optional info
        footerValue?.apply {
            // Adds the container to the Group so it shows and hides with the rest of the
            // expandable content; this only happens when footerValue is non-null.
            toggleGroup.referencedIds = toggleGroup.referencedIds + valueInfoContainer.id
            valueInfoLabel.text = (label ?: "").sanitizeText()
            valueInfoValue.text = (value ?: "").sanitizeText()

            valueInfoContainer.apply {
                showView()
                contentDescription = "${label.orEmpty()}, ${value.orEmpty()}"
            }
        }
        // Runs after the Group's members are set, since the announcement chosen depends on the
        // Group's current visibility.
        updateToggleAccessibility()
    }

    /**
     * Passing true flips the Group once from its current visibility. Passing false only hides the
     * toggle icon and leaves the Group as it is.
     */
    fun setExpanded(expanded: Boolean = true) = this.apply {
        this.expanded = expanded
        refreshExpansion()
        updateToggleAccessibility()
    }

    fun setAnalyticsTag(tag: String) = this.apply {
        analyticsTag = tag
    }

    private fun updateToggleAccessibility() {
        // A visible Group counts as expanded, so the spoken hint offers collapsing; otherwise it
        // offers expanding.
        if (toggleGroup.visibility == View.VISIBLE){
            announceExpanded(localized(R.string.my_business_chargeback_accessibility_more_informations_not_expand, statusText))
        } else {
            announceRetracted(localized(R.string.my_business_chargeback_accessibility_more_informations_expand, statusText))
        }
    }

    private fun announceRetracted(text: String) {
        headerContainer.setAccessibility(
            role = "android.widget.Button",
            state = localized(R.string.my_business_chargeback_retracted_accessibility),
            description = statusText,
            action = localized(R.string.my_business_chargeback_expand_accessibility)
        )
        announceForAccessibility(text)
    }

    private fun announceExpanded(text: String) {
        headerContainer.setAccessibility(
            role = "android.widget.Button",
            state = localized(R.string.my_business_chargeback_expanded_accessibility),
            description = statusText,
            action = localized(R.string.my_business_chargeback_retract_accessibility)
        )
        announceForAccessibility(text)
    }
    /**
     * A null view or any other id falls through without effect. Tracking runs only after
     * setAnalyticsTag has been called.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.itvIconCardStatusList, R.id.itvIconCardStatusListToggle, R.id.tvTitleCardStatusList, R.id.containerHeader -> {
                // When expanded is false, this only keeps the toggle icon hidden and the content
                // does not change.
                refreshExpansion()
                analyticsTag?.let { context.itauAnalytics()?.track(chargeBackModel(it)) }
                updateToggleAccessibility()
            }
        }
    }

    private fun refreshExpansion() {
        toggleIcon.setViewVisible(expanded)

        // Returning here leaves the Group and the warning untouched on a non-expandable card.
        if (!expanded) {
            return
        }

        // Example: with footer text and the Group visible, hasValue is true, so the warning hides
        // and the Group hides. On the next call both are shown again, so the warning always ends
        // up matching the Group's new state.
        if (hasFooterText) {
            // the warning takes the opposite visibility of the toggle group
            val hasValue = toggleGroup.visibility == View.VISIBLE
            warningView.setViewVisible(!hasValue)
        } else {
            warningView.hideView()
        }

        // toggle the group between shown and hidden
        val hasValue = toggleGroup.visibility == View.VISIBLE
        toggleGroup.setViewVisible(!hasValue)
    }

}
