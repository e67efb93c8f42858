/*
 * Loading screen that fetches debts and then routes the user either to wallet selection or to
 * contacts. startLoading subscribes to the view model's state, and loadData starts the request. On
 * success, the returned sections are flattened into funds. filterFundWallets then stores the
 * filtered fund in the shared provider and reports whether any wallets remain, which decides the
 * destination. Error and retry callbacks run the base-class handling first and then send a tracker
 * event.
 */
package br.com.daldadex.iti.reinsertion.ui.getfund

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.StateError
import br.com.daldadex.iti.reinsertion.domain.StateNetworkError
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.map.flattenFunds
import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.contacts.ContactsRenegotiationActivity
import br.com.daldadex.iti.reinsertion.ui.selectwallet.SelectWalletActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import org.koin.core.component.inject

internal class GetFundLoadingActivity : BaseReinsertionLoadingActivity<SectionsAndMessagesResponse>() {
    private val viewModel: GetFundLoadingViewModel by inject()
    private val tracker: ReinsertionTracker by inject()
    /**
     * Read once from the "contractNumber" extra. It falls back to an empty string when the extra
     * is absent, and that value is still passed to the wallet filter.
     */
    private val contractId: String by lazy { intent.getStringExtra("contractNumber").orEmpty() }

    override fun startLoading() {
        // The observer is registered here, alongside the loading tracking event, so states later
        // posted by loadDebts are received by this screen.
        observeState(viewModel.getState())
        tracker.showPostSaleLoading()
    }

    override fun loadData() {
        viewModel.loadDebts()
    }

    override fun onSuccess(response: StateSuccess<SectionsAndMessagesResponse>) {
        // All sections are merged into one fund list before filtering, so a fund listed in any
        // section can be matched by name.
        val funds = response.data.sections.flattenFunds()
        redirectWithFunds(funds)
    }

    override fun onNetworkError(response: StateNetworkError<SectionsAndMessagesResponse>) {
        // The base handling runs before the tracking event. The same order holds in the other
        // error and retry overrides.
        super.onNetworkError(response)
        tracker.showNoInternetError()
    }

    override fun onError(response: StateError<SectionsAndMessagesResponse>) {
        super.onError(response)
        tracker.postSaleSystemError()
    }

    override fun onNetworkErrorRetry() {
        super.onNetworkErrorRetry()
        tracker.retryInternetError()
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        tracker.retryPostSaleSystemError()
    }

    private fun redirectWithFunds(funds: List<Fund>) {
        // The callback runs synchronously inside filterFundWallets. The provider's fund is
        // therefore already updated when either destination opens.
        viewModel.filterFundWallets(funds, contractId) { isSelectWallet ->
            if (isSelectWallet) {
                navigateToSelectWallet()
            } else {
                navigateToContacts()
            }
        }
    }

    private fun navigateToSelectWallet() {
        val context: Context = this
        val intent = Intent(context, SelectWalletActivity::class.java)
        intent.putPairs()
        // Reinsertion activities navigate on their own; any other context starts the activity directly
        val handled = (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, true)
            ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, true)
        // startActivity runs only when neither cast applies or openScreen yields null.
        if (handled == null) {
            context.startActivity(intent)
        }
    }

    private fun navigateToContacts() {
        val context: Context = this
        val intent = Intent(context, ContactsRenegotiationActivity::class.java)
        intent.putPairs()
        // Reinsertion activities navigate on their own; any other context starts the activity directly
        val handled = (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, false)
            ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, false)
        if (handled == null) {
            context.startActivity(intent)
        }

        // Only the contacts path calls finish here; the wallet-selection path does not.
        finish()
    }

    companion object
}
