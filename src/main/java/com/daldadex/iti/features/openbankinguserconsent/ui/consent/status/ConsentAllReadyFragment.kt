/*
 * Main-flow version of the success screen: back, close and go-to finish the flow with a result,
 * the receipt tap uses this screen's own receipt action, and starting a new consent goes to the
 * consent home through a global action.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status

import android.content.Context
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.model.LogoData
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingAllReadyAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestination

/**
 * "All Ready" screen for the main consent flow.
 *
 * Starting a new consent navigates to the home screen through a global action.
 */
class ConsentAllReadyFragment :
    BaseAllReadyFragment(),
    OpenBankingAllReadyAnalytics {

    companion object {
        /**
         * Uses only the first draft; an empty list gives a null consent id and a LogoData with
         * null image fields and an empty brand.
         */
        fun createFromDrafts(draftsList: List<DraftItemModel>, context: Context) =
            BaseAllReadyFragment.createArgs(
                consentId = draftsList.firstOrNull()?.consentId,
                institutionLogo = LogoData(
                    drawableRes = draftsList.firstOrNull()?.drawableRes,
                    bitmapImage = draftsList.firstOrNull()?.bitmapImage,
                    rawImageBase64 = draftsList.firstOrNull()?.rawImageBase64,
                    brand = draftsList.firstOrNull()?.brand.orEmpty()
                ),
                context = context
            )
    }

    override fun getReceiptActionId() =
        R.id.action_consentAllReadyFragment_to_consentReceiptFragment

    override fun onPrimaryAction() {
        // The result returned by finishFlowWithResult ends the whole consent flow rather than just
        // popping this screen.
        finishFlowWithResult()
    }

    override fun navigateToHome() {
        navigateToDestination(
            destinationId = R.id.action_global_navigationMainConsentHomeFragment
        )
    }
}
