/*
 * Binds a single-consent row of the consent management list: model flags decide whether the arrow,
 * the delete button, the try-again button and the expiry label are shown. Each clickable view gets
 * the group id and an action ordinal as tags before the shared listener is attached. The arrow and
 * the status container map to CONSENT_DETAIL, delete maps to DELETE_DRAFT and try-again maps to
 * RETRY_REDIRECT. updateAccessibility builds a combined description from the texts bindData has
 * set, and recycle resets the four clickable views before the holder is reused.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.getStringWithArgs
import com.daldadex.iti.core.extensions.resetAccessibility
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementConsentModelAdapter
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementModelUi

class ManagementConsentItemViewHolder(itemView: View) : ManagementConsentViewHolder(itemView) {

    /* Variables --------------------------------------------------------------- */
    private val clManagementItemWrapper by lazy { itemView.findViewById<ConstraintLayout>(R.id.clManagementItemWrapper) }

    private val btTryAgain by lazy { itemView.findViewById<LinearLayout>(R.id.btManagementTryAgain) }
    private val btDelete by lazy { itemView.findViewById<LinearLayout>(R.id.btManagementDelete) }

    private val tvExpired by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvExpired) }

    /* DataBind --------------------------------------------------------------- */
    override fun bindData(managementData: ManagementConsentGroupUi) {
        val ui = managementData.model

        // Visibility comes straight from the model flags and is not worked out here.
        iconArrow.setVisible(ui.isArrowVisible)

        btDelete.setVisible(ui.isDeleteVisible)
        btTryAgain.setVisible(ui.isTryAgainVisible)

        tvExpired.apply {
            setVisible(ui.isExpiredVisible)
            // With no expiry date the label text becomes null, so no text from an earlier bind is
            // left behind.
            text = ui.expiredDate?.formatExpiration(itemView.context)
        }
    }

    override fun updateAccessibility(managementConsent: ManagementModelUi) {
        super.updateAccessibility(managementConsent)

        // A renewable row exposes the whole wrapper as one accessibility node that reads title,
        // subtitle, renew label and expiry text, for example "Title, Subtitle, <renew label>,
        // <expiry>". Any other row marks the wrapper itself as not important for accessibility.
        // tvExpired.text is read here, so it reflects whatever bindData last set.
        clManagementItemWrapper.apply {
            if (managementConsent.isRenewable) {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription =
                    "${tvTitle.text}, ${tvSubtitle.text}, ${
                        getString(R.string.consentment_renew_label_acs)
                    }, ${tvExpired.text}"
            } else {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }

    }

    override fun bindListener(managementData: ManagementConsentGroupUi,onViewClickListener: View.OnClickListener) {
        bindExpiredLabel(managementData, onViewClickListener)

        bindDeleteButton(managementData, onViewClickListener)

        bindTryAgainButton(managementData, onViewClickListener)

        bindWrapper(managementData, onViewClickListener)
    }

    private fun bindExpiredLabel(ui: ManagementConsentGroupUi, listener: View.OnClickListener) =
        iconArrow.apply {
            resetAccessibility()

            // The arrow gets a brand-specific description only when it is visible. A hidden arrow
            // gets an empty description, which replaces any text left from a previous row.
            contentDescription = when (ui.model.isArrowVisible) {
                true -> getStringWithArgs(ui.model.accessibilityResId, ui.firstConsent.brandName)
                false -> emptyString()
            }

            setTag(R.string.item_identifier, ui.idManagementConsentGroup)
            setTag(
                R.string.item_action,
                ManagementConsentModelAdapter.ManagementConsentActionType.CONSENT_DETAIL.ordinal
            )
            InstrumentationCallbacks.setOnClickListenerCalled(this, listener)
        }

    private fun bindDeleteButton(
        ui: ManagementConsentGroupUi,
        listener: View.OnClickListener
    ) = btDelete.apply {
        resetAccessibility()

        // The delete description names the brand of the first consent in the group.
        contentDescription = itemView.getStringWithArgs(
            R.string.management_accessibility_exclude,
            ui.firstConsent.brandName
        )
        setTag(R.string.item_identifier, ui.idManagementConsentGroup)
        setTag(
            R.string.item_action,
            ManagementConsentModelAdapter.ManagementConsentActionType.DELETE_DRAFT.ordinal
        )
        InstrumentationCallbacks.setOnClickListenerCalled(this, listener)
    }

    private fun bindTryAgainButton(
        ui: ManagementConsentGroupUi,
        listener: View.OnClickListener
    ) = btTryAgain.apply {
        resetAccessibility()

        contentDescription = itemView.getString(R.string.management_try_again)
        setTag(R.string.item_identifier, ui.idManagementConsentGroup)
        setTag(
            R.string.item_action,
            ManagementConsentModelAdapter.ManagementConsentActionType.RETRY_REDIRECT.ordinal
        )
        InstrumentationCallbacks.setOnClickListenerCalled(this, listener)
    }

    private fun bindWrapper(
        ui: ManagementConsentGroupUi,
        listener: View.OnClickListener
    ) = clManagementItemStatus.apply {
        // Only tags and the listener are set on the container, not a description. It shares the
        // CONSENT_DETAIL action with the arrow.
        setTag(R.string.item_identifier, ui.idManagementConsentGroup)
        setTag(
            R.string.item_action,
            ManagementConsentModelAdapter.ManagementConsentActionType.CONSENT_DETAIL.ordinal
        )
        InstrumentationCallbacks.setOnClickListenerCalled(this, listener)
    }

    override fun recycle() {
        // Resets the four views that received tags and a listener in bindListener.
        listOf(
            iconArrow,
            btDelete,
            btTryAgain,
            clManagementItemStatus
        ).forEach { it.resetView() }
    }
}
