/*
 * Specializes the shared all-ready screen for consent management. The primary action pops back in
 * the renew flow and otherwise finishes the flow with a result. Going home leaves this screen and
 * then starts the consent activity. The receipt action id and the arguments come from this class,
 * and the argument bundle is built by the base class's helper.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.renew.allready

import android.content.Context
import android.os.Bundle
import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.getActivityTag
import com.daldadex.iti.features.openbankinguserconsent.extensions.popBackStackOrFinishActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment

class ManagementAllReadyFragment : BaseAllReadyFragment() {

    override fun onPrimaryAction() {
        if (isRenewFlow()) {
            popBackStackOrFinishActivity()
        } else {
            finishFlowWithResult()
        }
    }

    override fun navigateToHome() {
        // This screen is left first, and then the consent entry screen is opened, tagged with this
        // activity's tag.
        popBackStackOrFinishActivity()
        requireActivity().startActivity(
            NavigateUserConsentOpenBank
                .createConsentIntent(requireActivity(), getActivityTag())
        )
    }

    override fun getReceiptActionId() = R.id.action_managementAllReadyFragment_to_consentReceiptFragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Delegates to the base helper, so callers building this fragment's arguments need not
         * reference the base class.
         */
        fun createArguments(
            consentId: String?,
            brandLogo: IBrandLogo?,
            institutionName: String?,
            context: Context
        ): Bundle = BaseAllReadyFragment.createArgs(
            consentId,
            brandLogo,
            institutionName,
            context
        )
    }

}
