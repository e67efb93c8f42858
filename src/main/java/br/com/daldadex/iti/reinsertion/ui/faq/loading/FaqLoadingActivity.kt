/*
 * The loading screen for the FAQ overrides hooks of its base loading activity. It subscribes to
 * the view model's state in startLoading and starts the fetch in loadData. On success it opens the
 * FAQ list screen and finishes itself. The error and retry hooks keep the base handling and add an
 * analytics event after it.
 */
package br.com.daldadex.iti.reinsertion.ui.faq.loading

import android.content.Intent
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.StateError
import br.com.daldadex.iti.reinsertion.domain.StateNetworkError
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertion.domain.model.response.FaqListData
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.faq.list.FaqListActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toArrayList
import org.koin.core.component.inject

class FaqLoadingActivity : BaseReinsertionLoadingActivity<List<FaqListData>>() {

    private val faqViewModel: FaqListViewModel by inject()
    private val tracker: ReinsertionTracker by inject()

    override fun startLoading() {
        // The subscription goes to the same LiveData that loadFaqList writes to, so the states
        // from the fetch reach the hooks below.
        observeState(faqViewModel.getFaqState())
        tracker.showFaqLoading()
    }

    override fun loadData() {
        faqViewModel.loadFaqList()
    }

    override fun onSuccess(response: StateSuccess<List<FaqListData>>) {
        navigateToFaqList(response.data)
    }

    override fun onNetworkError(response: StateNetworkError<List<FaqListData>>) {
        super.onNetworkError(response)
        tracker.showNoInternetError()
    }

    override fun onError(response: StateError<List<FaqListData>>) {
        super.onError(response)
        tracker.faqSystemError()
    }

    override fun onNetworkErrorRetry() {
        super.onNetworkErrorRetry()
        tracker.retryInternetError()
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        tracker.retryFaqSystemError()
    }

    private fun navigateToFaqList(faqList: List<FaqListData>) {
        startActivity(
            Intent(this, FaqListActivity::class.java)
                .putExtra("FAQ_LIST", faqList.toArrayList())
                .applyRedirectTab()
        )
        // Finishing removes the loading screen from the back stack, so pressing back on the list
        // does not land here again.
        finish()
    }

    private fun Intent.applyRedirectTab(): Intent {
        val redirectTab = redirectOwnerTab

        // The incoming tab is forwarded only when it equals the recovery fund name. Any other
        // value, including a missing extra read as an empty string, is dropped.
        if (redirectTab == FundType.RECOVERY.fundName) {
            putExtra("REDIRECT_OWNER_TAB", redirectOwnerTab)
        }

        return this
    }

    private val redirectOwnerTab: String
        get() = intent.getStringExtra("REDIRECT_OWNER_TAB").orEmpty()

}
