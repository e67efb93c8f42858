/*
 * Shows an agreement's installments in a timeline list with a next-installments tab and a
 * paid-installments tab, reading them from the injected provider's statement. Once the view is
 * created, views are bound, a view event is tracked, and the title, tab group, adapter, first
 * list, tab listeners and back button are set up. When the agreement has no status, the tab group
 * is hidden and only paid installments are listed. A tab click changes the selected index before
 * rebuilding the list and title, because the title reads that index.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.installmentsstatement

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementInstallment
import br.com.daldadex.iti.reinsertionaftersales.extensions.isNullOrEmpty
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.adapter.AgreementHubTimelineAdapter
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bold
import com.daldadex.ids.components.IdsTabGroup
import com.daldadex.ids.components.IdsTabItem
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class InstallmentsStatementFragment : BaseReinsertionAfterSalesCoreFragment(R.layout.activity_installments_statement) {

    lateinit var installmentsStatementNavigationHeader: IdsNavigationHeader

    lateinit var titleIdsTimelineStatement: IdsText

    private lateinit var recyclerViewIdsTimelineStatement: RecyclerView

    lateinit var tabGroupIdsTimelineStatement: IdsTabGroup

    lateinit var nextInstallmentsTabItem: IdsTabItem

    lateinit var paidInstallmentsTabItem: IdsTabItem

    /**
     * Read once, on first access; any null along the statement, agreement or status chain gives an
     * empty string, and later provider changes are not seen.
     */
    private val agreementStatus: String by lazy {
        provider.statement?.agreement?.status ?: ""
    }

    /**
     * Created once per fragment instance and attached to the list in setupRecyclerView; tab
     * changes only swap the data it holds.
     */
    private val timelineAdapter: AgreementHubTimelineAdapter = AgreementHubTimelineAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupViews, since touching an unassigned lateinit view throws
        // UninitializedPropertyAccessException.
        findViews(view)

        tracker.trackInstallmentsView()

        setupViews()
    }

    private fun findViews(view: View) {
        installmentsStatementNavigationHeader = view.findViewById(R.id.ids_navigation_header_installments_statement)

        titleIdsTimelineStatement = view.findViewById(R.id.ids_text_hub_timeline_title)

        recyclerViewIdsTimelineStatement = view.findViewById(R.id.recycler_view_hub_timeline_installments_list)

        tabGroupIdsTimelineStatement = view.findViewById(R.id.ids_tab_group_hub_timeline)

        nextInstallmentsTabItem = view.findViewById(R.id.ids_tab_item_hub_timeline_next_installments)

        paidInstallmentsTabItem = view.findViewById(R.id.ids_tab_item_hub_timeline_paid_installments)
    }

    private fun setupViews() {
        titleIdsTimelineStatement.bold()

        updateTitle()

        tabGroupIdsTimelineStatement.visibility = titleVisibility()

        setupRecyclerView()

        // The first list is the next installments, but showInstallments swaps in the paid list
        // when there is no status.
        showInstallments(nextInstallments())

        setupTabClickListeners()

        setupBackClick()
    }

    private fun setupBackClick() {
        installmentsStatementNavigationHeader.setOnBackClick { requireActivity().onBackPressed() }
    }

    private fun setupRecyclerView() {
        recyclerViewIdsTimelineStatement.adapter = timelineAdapter
    }

    private fun updateTitle() {
        titleIdsTimelineStatement.text = buildTitle()
    }

    // Without an agreement status only the paid installments are shown
    private fun buildTitle(): String {
        return when {
            // The paid title wins when there is no status, whatever tab is selected; exactly one
            // paid installment uses the singular string, while zero or three use the plural form.
            agreementStatus.isNullOrEmpty() || isTabSelected(paidInstallmentsTabItem.index()) -> {
                if (paidInstallmentsCount() == 1) {
                    getString(
                        R.string.activity_installments_statement_timeline_paid_installments_title,
                        paidInstallmentsCount().toString())
                } else {
                    getString(
                        R.string.activity_installments_statement_timeline_paid_installments_title_plural_form,
                        paidInstallmentsCount().toString())
                }
            }

            // If the selected index matches neither tab, the title falls through to an empty
            // string.
            isTabSelected(nextInstallmentsTabItem.index()) -> {
                if (nextInstallmentsCount() == 1) {
                    getString(R.string.activity_installments_statement_timeline_next_installments_title,
                              nextInstallmentsCount().toString())
                } else {
                    getString(
                        R.string.activity_installments_statement_timeline_next_installments_title_plural_form,
                        nextInstallmentsCount().toString())
                }
            }

            else -> ""
        }
    }

    /**
     * Hides the tab group when there is no status, since only the paid list can be shown then.
     */
    private fun titleVisibility(): Int {
        return if (agreementStatus.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun showInstallments(list: List<AgreementInstallment>) {
        if (agreementStatus.isNullOrEmpty()) {
            timelineAdapter.setInstallments(paidInstallments())
        } else {
            timelineAdapter.setInstallments(list)
        }
    }

    private fun setupTabClickListeners() {
        nextInstallmentsTabItem.setOnClickListener {
            selectTab(nextInstallmentsTabItem.index(), nextInstallments())
        }

        paidInstallmentsTabItem.setOnClickListener {
            selectTab(paidInstallmentsTabItem.index(), paidInstallments())
        }
    }

    private fun selectTab(index: Int, list: List<AgreementInstallment>) {
        // A click on the tab already selected does nothing, so the list is not reloaded.
        if (!isTabSelected(index)) {
            // Set before updateTitle, because buildTitle decides the title through isTabSelected.
            tabGroupIdsTimelineStatement.selectedIndex = index

            showInstallments(list)

            updateTitle()
        }
    }

    private fun isTabSelected(index: Int): Boolean = tabGroupIdsTimelineStatement.selectedIndex == index

    private fun nextInstallments(): List<AgreementInstallment> {
        // A missing statement or installments gives an empty list; it is looked up again on every
        // call, including from nextInstallmentsCount.
        return provider.statement?.installments?.nextInstallments() ?: emptyList()
    }

    private fun nextInstallmentsCount(): Int = nextInstallments().count()

    private fun paidInstallments(): List<AgreementInstallment> {
        return provider.statement?.installments?.paidInstallments() ?: emptyList()
    }

    /**
     * Each call rebuilds the paid list, so buildTitle fetches it up to twice per title.
     */
    private fun paidInstallmentsCount(): Int = paidInstallments().count()

    /**
     * Resolved lazily with the host activity as a parameter; requireActivity throws if the
     * fragment is not attached when the tracker is first used.
     */
    private val tracker: ReinsertionAfterSalesTracker by inject { parametersOf(requireActivity()) }

    private val provider: ReinsertionAfterSalesProvider by inject()

    companion object
}
