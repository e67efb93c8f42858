/*
 * Binds a group row of the consent management list: a count label beside a width-limited title,
 * plus an always-visible arrow and a status container that are both tagged for the group detail
 * action. bindData sets the count first and then sizes and fills the title inside the
 * runWhenLaidOut block, where real widths can be read. bindListener gives the arrow and the
 * container the same shared listener, with per-view tags. recycle clears what these methods set
 * before the holder is reused.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.getStringWithArgs
import com.daldadex.iti.core.extensions.resetAccessibility
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.runWhenLaidOut
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementConsentModelAdapter

class ManagementConsentGroupViewHolder(itemView: View) :
    ManagementConsentViewHolder(itemView) {

    /* Variables --------------------------------------------------------------- */
    private val tvCount by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvCount) }

    /* DataBind --------------------------------------------------------------- */
    override fun bindData(managementData: ManagementConsentGroupUi) {
        val title = managementData.model.title
        val margin = tvCount.context.resources.getDimensionPixelSize(R.dimen.iti_s_xxxs)

        // Shows the group size in parentheses, so a group of 3 reads "(3)". It is set before the
        // layout block so the label's width includes this text when the title is sized.
        tvCount.text = "(${managementData.size})"

        // Widths are only valid after layout, so the title's max width and its text are both set
        // inside this block. For example, a 300 px wrapper, a 40 px count and a 4 px margin leave
        // 300 − 40 − 8 = 252 px for the title.
        tvCount.runWhenLaidOut {
            val clWrapperWidth = clManagementTitleWrapper.measuredWidth
            val titleAvailableWidth = clWrapperWidth - tvCount.width - (margin * 2)

            tvTitle.apply {
                maxWidth = titleAvailableWidth
                text = title
            }
        }
    }

    /* Interactions --------------------------------------------------------------- */
    override fun bindListener(
        managementData: ManagementConsentGroupUi,
        onViewClickListener: View.OnClickListener
    ) {
        bindTvCount(managementData, onViewClickListener)
        bindLayout(managementData, onViewClickListener)
    }

    private fun bindTvCount(
        ui: ManagementConsentGroupUi,
        listener: View.OnClickListener
    ) = iconArrow.apply {
        // The arrow is always shown for a group, and its accessibility description names the brand
        // of the first consent.
        setVisible(true)
        resetAccessibility()

        contentDescription = getStringWithArgs(
            R.string.management_accessibility_group,
            ui.firstConsent.brandName
        )
        // The arrow and the container carry the same group id and GROUP_DETAIL ordinal tags, so a
        // tap on either reaches the shared listener with the same data.
        setTag(R.string.item_identifier, ui.idManagementConsentGroup)
        setTag(
            R.string.item_action,
            ManagementConsentModelAdapter.ManagementConsentActionType.GROUP_DETAIL.ordinal
        )
        InstrumentationCallbacks.setOnClickListenerCalled(this, listener)
    }

    private fun bindLayout(
        ui: ManagementConsentGroupUi,
        listener: View.OnClickListener
    ) = clManagementItemStatus.apply {
        contentDescription = ui.buildAccessibilityDescription()
        setTag(R.string.item_identifier, ui.idManagementConsentGroup)
        setTag(
            R.string.item_action,
            ManagementConsentModelAdapter.ManagementConsentActionType.GROUP_DETAIL.ordinal
        )
        InstrumentationCallbacks.setOnClickListenerCalled(this, listener)
    }

    private fun ManagementConsentGroupUi.buildAccessibilityDescription(): String {
        // Combines brand, group size and status text into one description. A comma and the renew
        // label are added only when isRenewable is true, which means the group has a consent about
        // to expire.
        var header = itemView.getStringWithArgs(
            R.string.management_accessibility_group_details,
            firstConsent.brandName,
            size,
            itemView.getString(model.statusResId)
        )

        if (isRenewable()) {
            header += ", ${itemView.getString(R.string.consentment_renew_label_acs)}"
        }
        return header
    }

    private fun ManagementConsentGroupUi.isRenewable(): Boolean{
        return hasConsentAboutToExpire
    }

    override fun recycle() {
        iconArrow.resetView()
        clManagementItemStatus.resetView()
        // Clears any input filters on the title and the count text, so the next bind starts
        // without them.
        tvTitle.filters = emptyArray()
        tvCount.text = null
    }
}
