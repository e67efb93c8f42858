/*
 * Binds the product section of an agreement summary screen, switching between two layouts
 * depending on whether the product owner matches the Iti fund name. Construction does all the
 * work: the init block attaches the info click handler, computes the fund check once, then sets
 * visibility, text and accessibility from that same flag. Views are looked up lazily on the
 * activity, so the activity's layout must already contain these ids when the section is first
 * used. Tapping the info icon records a tracker event and then opens a dialog.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.agreementsummary.AgreementSummaryTracker
import br.com.daldadex.iti.reinsertion.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementProductSectionVO
import br.com.daldadex.iti.reinsertion.util.extensions.setAccessibilityDescription
import br.com.daldadex.iti.reinsertion.util.extensions.showInfoDialog
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.clearAccessibility

class AgreementSummaryProductSection(
    private val activity: Activity,
    private val productData: AgreementProductSectionVO,
    private val tracker: AgreementSummaryTracker
) {

    private val ownerDescriptionIdsText: IdsText by lazy {
        activity.findViewById(R.id.ids_text_agreement_summary_product_owner_section_description)
    }

    private val recoveryLogoImageView: ImageView by lazy {
        activity.findViewById(R.id.image_view_agreement_summary_product_owner_section_logo_recovery)
    }

    private val productLinearLayout: LinearLayout by lazy {
        activity.findViewById(R.id.linear_layout_agreement_summary_product_section)
    }

    private val productDescriptionIdsText: IdsText by lazy {
        activity.findViewById(R.id.ids_text_agreement_summary_product_section_description)
    }

    private val itiGroup: Group by lazy {
        activity.findViewById(R.id.group_agreement_summary_product_section_iti)
    }

    private val infoIconContainerFrameLayout: FrameLayout by lazy {
        activity.findViewById(R.id.frame_layout_agreement_summary_section_info)
    }
    private val infoIdsIcon: IdsIcon by lazy {
        activity.findViewById(R.id.ids_icon_agreement_summary_section_info)
    }

    /**
     * The click listener is attached for both fund types, but for Iti funds the icon's container
     * is hidden, so in practice only the recovery layout lets the user reach it.
     */
    init {
        setupInfoClickListener()
        val isItiFund = isItiFund()
        updateSectionState(isItiFund)
        updateRecoveryInfoAccessibility(isItiFund)
    }

    private fun setProductAccessibility() {
        productLinearLayout.setAccessibilityDescription(
            activity.getString(
                R.string.view_agreement_summary_product_type_section_accessibility,
                productData.product,
            ),

            )
    }

    /**
     * For Iti funds the whole product row gets a spoken description built from the product name;
     * otherwise the info icon's accessibility setup is cleared and replaced with a fixed recovery
     * info description.
     */
    private fun updateRecoveryInfoAccessibility(isItiFund: Boolean) {
        if (isItiFund) {
            setProductAccessibility()
        } else {
            infoIdsIcon.clearAccessibility()
            infoIdsIcon.contentDescription = infoIdsIcon.getString(R.string.activity_agreement_summary_recovery_info_accessibility)
        }
    }

    private fun updateSectionState(isItiFund: Boolean) {
        setSectionVisibility(isItiFund)
        bindText(isItiFund)
    }

    /**
     * Text is bound only for Iti funds; for other funds these views keep whatever text the layout
     * gave them.
     */
    private fun bindText(isItiFund: Boolean) {
        if (isItiFund) {
            ownerDescriptionIdsText.text = productData.owner
            productDescriptionIdsText.text = productData.product
        }
    }

    // Iti funds show the owner details; other funds show the recovery logo and info icon
    private fun setSectionVisibility(isItiFund: Boolean) {
        itiGroup.isVisible = isItiFund
        ownerDescriptionIdsText.isVisible = isItiFund

        recoveryLogoImageView.isVisible = !isItiFund
        infoIconContainerFrameLayout.isVisible = !isItiFund
    }

    /**
     * The comparison ignores case, so an owner that differs from FundType.ITI.fundName only in
     * letter case still selects the Iti layout; any other owner, including an empty one, selects
     * the recovery layout.
     */
    private fun isItiFund(): Boolean =
        productData.owner.equals(FundType.ITI.fundName, ignoreCase = true)


    private fun setupInfoClickListener() {
        infoIdsIcon.setOnClickListener {
            onInfoClicked()
        }
    }

    /**
     * The click is tracked first, then a dialog with the fixed recovery info title and description
     * is shown.
     */
    private fun onInfoClicked() {
        tracker.trackInfoClick()
        activity.showInfoDialog(
            activity.getString(R.string.view_agreement_summary_product_recovery_info_title),
            activity.getString(R.string.view_agreement_summary_product_recovery_info_description)
        )
    }

}
