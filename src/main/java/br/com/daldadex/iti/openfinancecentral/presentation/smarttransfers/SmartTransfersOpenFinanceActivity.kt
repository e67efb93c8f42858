/*
 * Shows the user's smart transfers in a two-page pager, one page for active transfers and one for
 * history. The view model's state is observed before the fetch starts. A Success builds one page
 * per list: a page is either an empty message or the mapped items. A tab mediator names the tabs
 * by position. Tapping an item starts the details activity with that transfer's id, and Error or
 * NetworkError shows a snackbar.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransferVO
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseActivity
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersAdapterItemType
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersTabPagerAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersTabPagerAdapterMapper
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar.CustomSnackBar
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details.SmartTransfersDetailsActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's smart transfers in two tabs, the active ones and the history; a tap opens one's details.
 */
class SmartTransfersOpenFinanceActivity : OpenFinanceCentralBaseActivity() {

    /**
     * Koin view model scoped to this activity.
     */
    private val viewModel by viewModel<SmartTransfersOpenFinanceViewModel>()
    /**
     * These lazy views are looked up on first use, which must come after setContentView.
     */
    private val loading: View by lazy { findViewById(R.id.opfc_smart_transfers_loading) }
    private val tabs: TabLayout by lazy { findViewById(R.id.opfc_smart_transfers_tabs) }
    private val pager: ViewPager2 by lazy { findViewById(R.id.opfc_smart_transfers_pager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfc_smart_transfers_activity)
        findViewById<ItiHeaderView>(R.id.opfc_smart_transfers_header).setOnIconLeftClickListener { onBackPressed() }
        viewModel.state.observeNonNull(this) { handleState(it) }
        // onCreate runs again after the activity is recreated, so each recreation fetches again.
        viewModel.fetchSmartTransfers()
    }

    private fun handleState(state: SmartTransfersOpenFinanceState) {
        // The loading indicator is visible only for Loading.
        loading.visibility = if (state is SmartTransfersOpenFinanceState.Loading) View.VISIBLE else View.GONE
        // A null list becomes empty, which turns into that tab's empty message.
        when (state) {
            is SmartTransfersOpenFinanceState.Loading -> Unit
            is SmartTransfersOpenFinanceState.Success -> showSmartTransfers(
                state.smartTransfers.actives.orEmpty(),
                state.smartTransfers.history.orEmpty()
            )
            is SmartTransfersOpenFinanceState.Error, is SmartTransfersOpenFinanceState.NetworkError ->
                CustomSnackBar.make(
                    activity = this,
                    title = R.string.opfc_title_snack_bar_network,
                    icon = R.string.opfc_icon_alert
                ).show()
        }
    }

    private fun showSmartTransfers(actives: List<SmartTransferVO>, history: List<SmartTransferVO>) {
        // The page order (actives first, then history) must match the tab titles chosen by
        // position below.
        pager.adapter = SmartTransfersTabPagerAdapter(
            toAdapterItem(actives, R.string.opfc_smart_transfers_actives_empty),
            toAdapterItem(history, R.string.opfc_smart_transfers_history_empty)
        )
        // Position 0 gets the actives title and any other position gets the history title.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.opfc_smart_transfers_tab_actives else R.string.opfc_smart_transfers_tab_history)
        }.attach()
    }

    /**
     * An empty list becomes Empty with the given message; otherwise the mapper builds the items
     * and passes openDetails as their click callback.
     */
    private fun toAdapterItem(smartTransfers: List<SmartTransferVO>, emptyMessage: Int): SmartTransfersAdapterItemType =
        if (smartTransfers.isEmpty()) {
            SmartTransfersAdapterItemType.Empty(getString(emptyMessage))
        } else {
            SmartTransfersAdapterItemType.Success(
                SmartTransfersTabPagerAdapterMapper().smartTransfersToAdapterItem(smartTransfers, ::openDetails)
            )
        }

    /**
     * The transfer id travels under "smart_transfer_id_key", the key the details screen is opened
     * with.
     */
    private fun openDetails(transferId: String) {
        startActivity(
            Intent(this, SmartTransfersDetailsActivity::class.java).putExtra("smart_transfer_id_key", transferId)
        )
    }
}
