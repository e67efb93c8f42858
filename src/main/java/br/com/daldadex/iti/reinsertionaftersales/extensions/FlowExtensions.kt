package br.com.daldadex.iti.reinsertionaftersales.extensions

import android.app.Activity
import android.content.Intent
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.NavigationHostVO
import br.com.daldadex.iti.reinsertionaftersales.ui.navigation.NavigationHostActivity

/**
 * Keeps the agreement's details in the provider and opens the agreement hub.
 */
internal fun Activity.putResponse(response: AgreementDetailsResponse, provider: ReinsertionAfterSalesProvider) {
    openNavigationHost(NavigationHostActivity.START_AGREEMENTS, provider, response)
}

/**
 * Opens the bank slip of the agreement kept in the provider (its bankSlip).
 */
internal fun Activity.startRenegotiationBankSlipFlow(provider: ReinsertionAfterSalesProvider) {
    openNavigationHost(NavigationHostActivity.START_BANK_SLIP, provider)
}

/**
 * Opens the contacts screen for the agreement of [debtOwner] (kept in the provider's text).
 */
internal fun Activity.startContactFlow(debtOwner: String, provider: ReinsertionAfterSalesProvider) {
    provider.text = debtOwner
    openNavigationHost(NavigationHostActivity.START_CONTACTS, provider)
}

/**
 * Opens the bank slip just kept in the provider and closes this screen.
 */
internal fun Activity.finishWithProvider(provider: ReinsertionAfterSalesProvider) {
    openNavigationHost(NavigationHostActivity.START_BANK_SLIP, provider, provider.navigationHost?.agreementDetailsResponse)
    finish()
}

private fun Activity.openNavigationHost(
    screen: String,
    provider: ReinsertionAfterSalesProvider,
    response: AgreementDetailsResponse? = null
) {
    provider.navigationHost = NavigationHostVO(screen, response)
    startActivity(Intent(this, NavigationHostActivity::class.java))
}
