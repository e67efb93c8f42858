/*
 * Screen where the user picks one or more wallets from the fund held by the shared renegotiation
 * provider before running a simulation. The fund's wallets are mapped to display items for a list.
 * Row taps flow through the select listener into single-select or multi-select handling, which
 * keeps a list of selected positions and writes the matching wallets back to the provider. The
 * simulate button's enabled state follows that selection, and the header icons and button open the
 * FAQ and proposal-loading screens.
 */
package br.com.daldadex.iti.reinsertion.ui.selectwallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.wallet.SelectWalletTracker
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.map.toWalletInfos
import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet
import br.com.daldadex.iti.reinsertion.domain.model.vo.WalletInfoVO
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.customviews.ItiRadioButton
import br.com.daldadex.iti.reinsertion.ui.customviews.SimpleDecorator
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.getproposals.GetProposalsLoadingActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setEnabledState
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SelectWalletActivity : BaseReinsertionCoreActivity(R.layout.activity_select_wallet) {

    /**
     * The tracker is injected with this activity passed as its parameter.
     */
    private val tracker: SelectWalletTracker by inject { parametersOf(this) }
    private val provider: RenegotiationProvider by inject()

    private val headerView: ItiHeaderView by lazy { findViewById<ItiHeaderView>(R.id.header_view_select_wallet) }
    private val titleCardTextView: TextView by lazy { findViewById<TextView>(R.id.text_view_select_wallet_card_top_title) }
    private val walletsRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view_select_wallet_list) }
    private val simulateButton: Button by lazy { findViewById<Button>(R.id.button_select_wallet_simulate) }

    private var wallets: List<WalletInfoVO> = emptyList()
    /**
     * Holds indices into provider.fund's wallet list, and publishSelection filters that list by
     * them.
     */
    private var selectedPositions: MutableList<Int> = mutableListOf()

    /**
     * Re-read from the provider on every access, so a missing fund counts as single-select.
     */
    private val isMultiSelectEnabled
        get() = provider.fund?.isMultiSelect ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHeader()
        setupAccessibility()
        setupSimulateButton()
        setupWallets()
        // The screen event is tracked on every onCreate, after the list has been built.
        tracker.trackDebtSummaryScreen()
    }

    private fun setupWallets() {
        // With no fund, the list gets no adapter and nothing is selected.
        provider.fund?.let { fund ->
            wallets = fund.wallets.toWalletInfos(fund)
            walletsRecyclerView.adapter = createAdapter()
            walletsRecyclerView.addItemDecoration(createDecorator())
            // Checked against the raw wallet list, so a fund with exactly one wallet starts with
            // that wallet selected.
            autoSelectIfSingle(fund.wallets)
        }
    }

    private fun autoSelectIfSingle(list: List<Wallet>) {
        // Example: with one wallet, position 0 is recorded and published and the button is
        // enabled. In single-select mode the immediate radio update finds no attached rows, so the
        // posted update after layout is what checks it.
        if (list.size == 1) {
            onWalletSelected(0)
            updateSimulateButton()
            // The row is not laid out yet, so its radio button is checked once it is.
            walletsRecyclerView.post { updateRadioButtons(0) }
        }
    }

    private fun createDecorator(): SimpleDecorator {
        // Both dimensions are truncated to whole pixels before they are handed to the decorator.
        val spaceBetweenCards = resources.getDimension(R.dimen.iti_s_xs).toInt()
        val spaceInsideCards = resources.getDimension(R.dimen.iti_s_s).toInt()
        return SimpleDecorator(spaceBetweenCards, spaceInsideCards, false)
    }

    private fun createAdapter(): SelectWalletAdapter {
        // The mode is passed once at creation, so a later change to the provider's fund does not
        // reach this adapter.
        return SelectWalletAdapter(
            wallets = wallets,
            isMultiSelectEnabled = isMultiSelectEnabled,
            onItemSelected = createItemSelectListener(),
            onItemExpanded = createItemExpandListener()
        )
    }

    private fun setupSimulateButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(simulateButton) { launchSimulation() }
    }

    private fun setupHeader() {
        headerView.apply {
            setOnIconLeftClickListener { onBackPressed() }
            setOnIconRightClickListener { launchFaq() }
        }
    }

    private fun setupAccessibility() {
        titleCardTextView.setAccessibilityHeading()
    }

    private fun launchFaq() {
        val context: Context = this
        val intent = Intent(context, FaqLoadingActivity::class.java)
        // putPairs is called with no pairs, and the first cast that matches decides how the screen
        // is opened, with startActivity as the last fallback.
        intent.putPairs()
        (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, false)
            ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, false)
            ?: context.startActivity(intent)
    }

    private fun launchSimulation() {
        val context: Context = this
        val intent = Intent(context, GetProposalsLoadingActivity::class.java)
        // The extra tells the proposals screen which simulation stage it is in.
        intent.putPairs("simulationStageExtra" to "SIMULATOR")
        (context as? BaseReinsertionLoadingActivity<*>)?.openScreen(intent, true)
            ?: (context as? BaseReinsertionCoreActivity)?.openScreen(intent, true)
            ?: context.startActivity(intent)
    }

    /**
     * Each tap follows the same order: record and publish the selection, then refresh the button.
     */
    private fun createItemSelectListener(): (Int) -> Unit = { position ->
        onWalletSelected(position)
        updateSimulateButton()
    }

    /**
     * Only expanding a row is tracked, and collapsing is ignored.
     */
    private fun createItemExpandListener(): (Boolean) -> Unit = { isExpanded ->
        if (isExpanded) tracker.trackViewDebtSummaryDetails()
    }

    private fun onWalletSelected(position: Int) {
        // Only single-select redraws the radio buttons here, while multi-select changes the
        // selection list alone.
        if (isMultiSelectEnabled) {
            toggleSelection(position)
        } else {
            selectSingle(position)
            updateRadioButtons(position)
        }
    }

    private fun selectSingle(position: Int) {
        // Tapping the wallet that is already selected does nothing, so the single selection cannot
        // be cleared by tapping it again.
        if (!selectedPositions.contains(position)) {
            selectedPositions.clear()
            selectedPositions.add(position)
            publishSelection()
        }
    }

    private fun toggleSelection(position: Int) {
        val isSelected = selectedPositions.contains(position)

        if (isSelected) {
            // On a MutableList<Int>, Kotlin's remove takes the element, so this removes the
            // position value rather than an index.
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        publishSelection()
    }

    /**
     * Only rows currently attached as child views are updated, with each child's adapter position
     * compared against the selected position.
     */
    private fun updateRadioButtons(position: Int) = walletsRecyclerView.children.forEach { view ->
        view.findViewById<ItiRadioButton>(R.id.card_wallet_title_radiobutton).isChecked =
            walletsRecyclerView.getChildAdapterPosition(view) == position
    }

    /**
     * In single-select mode the button is only evaluated until it first becomes enabled, which
     * works because that mode cannot return to an empty selection. In multi-select mode it always
     * tracks the selection: for example, selecting 0 and then deselecting 0 leaves the list empty
     * and disables it.
     */
    private fun updateSimulateButton() {
        if (!simulateButton.isEnabled || isMultiSelectEnabled)
            simulateButton.setEnabledState(selectedPositions.isNotEmpty())
    }

    /**
     * provider.wallets is rebuilt by index on each change, so its order follows the fund and not
     * the tap order. Example: wallets [A, B, C] with selectedPositions [2, 0] gives [A, C]. With
     * no fund it becomes null.
     */
    private fun publishSelection() {
        provider.wallets =
            provider.fund?.wallets?.filterIndexed { index, _ -> selectedPositions.contains(index) }
    }
}
