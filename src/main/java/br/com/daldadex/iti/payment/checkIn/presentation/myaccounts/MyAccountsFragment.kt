/*
 * Lists the user's own accounts as recent payments, driven by the PaymentHubViewModel it shares
 * with its activity. onViewCreated wires the back click and the list, then collects the view
 * model's myAccounts state into the title and the rows. Tapping a row hands the payment back to
 * the view model to be repeated.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.myaccounts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.adapter.RecentPaymentsAdapter
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.OnItemRecentContacts
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

/**
 * The user's own accounts, opened from the hub's "my accounts" row: the hub's accounts title and
 * their recent payments, each paid again like a recent contact.
 */
internal class MyAccountsFragment : BaseComponentCoreFragment(R.layout.payment_checkin_fragment_my_accounts),
    OnItemRecentContacts {

    /**
     * activityViewModels gives this fragment the same view model instance the activity holds, so
     * the state and navigation calls are shared with the hub.
     */
    private val viewModel: PaymentHubViewModel by activityViewModels()
    private val accountsAdapter = RecentPaymentsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigationHeader = view.findViewById<IdsNavigationHeader>(R.id.navigation_header_my_accounts)
        navigationHeader.setOnBackClick { viewModel.onContactsClicked() }
        view.findViewById<RecyclerView>(R.id.my_accounts_recent_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = accountsAdapter
        }
        accountsAdapter.setListener(this)
        // launchWhenStarted runs the collection only while the fragment is at least started. A
        // null myAccounts value shows an empty title and no rows.
        lifecycleScope.launchWhenStarted {
            viewModel.myAccounts.collect { accounts ->
                navigationHeader.setTitleLarge(accounts?.title.orEmpty())
                accountsAdapter.updateRecentPayments(accounts?.recents.orEmpty(), "")
            }
        }
    }

    override fun onRecentContactClicked(item: RecentPaymentVO, position: Int, isAdapterVisible: Boolean) {
        // position and isAdapterVisible are not used; onTransferClicked is the callback given to
        // repeatRecentPayment.
        viewModel.repeatRecentPayment(item) { viewModel.onTransferClicked() }
    }

    /**
     * This list has no my-accounts row to act on, so the click does nothing.
     */
    override fun onMyAccountsClicked() = Unit
}
