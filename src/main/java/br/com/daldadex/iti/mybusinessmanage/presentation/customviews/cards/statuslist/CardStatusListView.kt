/*
 * Custom ConstraintLayout card whose header expands or collapses a group of content views. Init
 * inflates the layout and registers the card as click listener on four header views. onClick sends
 * each of those clicks through updateVisibility and then announceToggle. The order matters because
 * announceToggle reads the group's visibility after it has flipped. The toggle only acts while
 * showHeader is true, and valueDescription feeds both the spoken messages and the header's
 * accessibility value.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.statuslist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.elrerix.core.extensions.gone
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CardStatusListView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var showInfoWarning: Boolean = false
    private var showHeader: Boolean = false
    /**
     * Lazy lookups resolve on first use, which comes after init has inflated the children; the
     * non-null types mean a missing id fails at that first use.
     */
    private val toggleGroup: Group by lazy { findViewById(R.id.gpCardStatusListToggle) }
    private val valueInfoContainer: ConstraintLayout by lazy { findViewById(R.id.clContainerValueInfo) }
    private val cardIcon: ItiTextViewIcon by lazy { findViewById(R.id.itvIconCardStatusList) }
    private val toggleIcon: ItiTextViewIcon by lazy { findViewById(R.id.itvIconCardStatusListToggle) }
    private val titleView: AppCompatTextView by lazy { findViewById(R.id.tvTitleCardStatusList) }
    private val contentList: RecyclerView by lazy { findViewById(R.id.rvViewContent) }
    private val valueInfoLabel: AppCompatTextView by lazy { findViewById(R.id.tvValueInfoLabel) }
    private val valueInfoValue: AppCompatTextView by lazy { findViewById(R.id.tvValueInfoValue) }
    private val infoWarning: AppCompatTextView by lazy { findViewById(R.id.tvInfoWarning) }
    private val headerContainer: ConstraintLayout by lazy { findViewById(R.id.containerHeader) }

    private var valueDescription: String = ""

    init {
        // Must come before the listener calls below, because those are the first accesses that
        // trigger the lazy findViewById lookups.
        inflate(context, R.layout.my_business_manage_view_card_status_list, this)

        cardIcon.setOnClickListener(this)
        toggleIcon.setOnClickListener(this)
        titleView.setOnClickListener(this)
        headerContainer.setOnClickListener(this)
    }

    // Announces the new state after the toggle group visibility changed
    private fun announceToggle() {
        // Visible here means the click just expanded the card, so the header is described as
        // expanded and the string for an already-expanded state is spoken.
        if (toggleGroup.isVisible) {
            setExpandedAccessibility(
                getString(
                    R.string.my_business_manage_accessibility_more_informations_not_expand,
                    valueDescription,
                ),
            )
        } else {
            setCollapsedAccessibility(
                getString(
                    R.string.my_business_manage_accessibility_more_informations_expand,
                    valueDescription,
                ),
            )
        }
    }

    /**
     * Presents the header as a Button in its collapsed state, with a hint to expand and
     * valueDescription as its value.
     */
    private fun setCollapsedAccessibility(message: String) {
        headerContainer.setupAccessibility(
            className = "android.widget.Button",
            description = getString(R.string.my_business_manage_retracted_accessibility),
            hint = getString(R.string.my_business_manage_expand_accessibility),
            value = valueDescription,
        )
        announceForAccessibility(message)
    }

    private fun setExpandedAccessibility(message: String) {
        headerContainer.setupAccessibility(
            className = "android.widget.Button",
            description = getString(R.string.my_business_manage_expanded_accessibility),
            hint = getString(R.string.my_business_manage_retract_accessibility),
            value = valueDescription,
        )
        announceForAccessibility(message)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Clicks from any other view id fall through and change nothing.
        when (id) {
            R.id.itvIconCardStatusList,
            R.id.itvIconCardStatusListToggle,
            R.id.tvTitleCardStatusList,
            R.id.containerHeader,
            -> {
                updateVisibility()
                announceToggle()
            }
        }
    }

    private fun updateVisibility() {
        // With showHeader false the toggle icon is hidden and nothing below runs, but
        // announceToggle still speaks the current, unchanged state.
        toggleIcon.setVisible(showHeader)

        if (showHeader) {
            if (showInfoWarning) {
                // This reads the group's visibility before the flip below, so the warning ends up
                // matching the group's new state: a hidden group shows both the warning and the
                // group.
                infoWarning.setVisible(!toggleGroup.isVisible)
            } else {
                infoWarning.gone()
            }

            // Flips the content group: visible becomes hidden, hidden becomes visible.
            toggleGroup.setVisible(!toggleGroup.isVisible)
        }
    }
}
