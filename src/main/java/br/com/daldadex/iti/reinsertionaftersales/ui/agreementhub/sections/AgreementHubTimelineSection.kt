/*
 * Drives the installment timeline block of the agreement hub screen from one optional
 * AgreementDetailsResponse. On construction it finds its views in the fragment's view, sets the
 * title text and visibility, and attaches a ConcatAdapter that shows a timeline list followed by
 * an access-all card. It fills both with the next installments, or with the paid ones when the
 * agreement is cancelled. Tab clicks swap the list between next and paid installments. Tapping the
 * card reports to the tracker, stores a statement on the shared provider and navigates to the
 * statement screen.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementInstallment
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementInstallmentsStatementVO
import br.com.daldadex.iti.reinsertionaftersales.extensions.isCancelled
import br.com.daldadex.iti.reinsertionaftersales.extensions.navigate
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.adapter.AccessAllInstallmentsAdapter
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.adapter.AgreementHubTimelineAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityTitle
import com.daldadex.ids.components.IdsTabGroup
import com.daldadex.ids.components.IdsTabItem
import com.daldadex.ids.components.IdsText

internal class AgreementHubTimelineSection(
    private val fragment: Fragment,
    private val tracker: AgreementHubTracker,
    private val provider: ReinsertionAfterSalesProvider,
    private val agreementDetails: AgreementDetailsResponse?
) {

    /**
     * Each lookup runs on first access, which init triggers, so the fragment's view must already
     * exist when this section is built. Kotlin's lazy keeps the first result, so a null from a
     * missing view stays null for the life of this object.
     */
    private val titleTextLazy = lazy {
        fragment.view?.findViewById<IdsText>(R.id.ids_text_hub_timeline_title)
    }
    private val tabGroupLazy = lazy {
        fragment.view?.findViewById<IdsTabGroup>(R.id.ids_tab_group_hub_timeline)
    }
    private val recyclerViewLazy = lazy {
        fragment.view?.findViewById<RecyclerView>(R.id.recycler_view_hub_timeline_installments_list)
    }
    private val nextInstallmentsTabItemLazy = lazy {
        fragment.view?.findViewById<IdsTabItem>(R.id.ids_tab_item_hub_timeline_next_installments)
    }
    private val paidInstallmentsTabItemLazy = lazy {
        fragment.view?.findViewById<IdsTabItem>(R.id.ids_tab_item_hub_timeline_paid_installments)
    }

    private val titleText by titleTextLazy
    private val tabGroup by tabGroupLazy
    private val recyclerView by recyclerViewLazy
    private val nextInstallmentsTabItem by nextInstallmentsTabItemLazy
    private val paidInstallmentsTabItem by paidInstallmentsTabItemLazy

    /**
     * These getters recompute from agreementDetails on every access. A null response or a null
     * part of it falls back to an empty list, an empty string or zero.
     */
    private val paidInstallments get() = agreementDetails?.installments?.paidInstallments() ?: emptyList()
    private val nextInstallments get() = agreementDetails?.installments?.nextInstallments() ?: emptyList()
    private val agreementStatus get() = agreementDetails?.agreement?.status ?: ""
    /**
     * Despite its name, this holds the agreement's totalInstallments. A value of 1 hides the
     * title, the tab group and the list.
     */
    private val calculatedStatusCode get() = agreementDetails?.agreement?.totalInstallments ?: 0
    private val agreementCode get() = agreementDetails?.agreement?.debtOwner ?: ""

    private val timelineAdapter = AgreementHubTimelineAdapter()
    private val accessAllInstallmentsAdapter = AccessAllInstallmentsAdapter().apply {
        onClickListener = View.OnClickListener { onViewStatementClicked(it) }
    }
    /**
     * The timeline rows come first and the access-all card sits below them in the same
     * RecyclerView.
     */
    private val concatAdapter =
        ConcatAdapter(timelineAdapter, accessAllInstallmentsAdapter)

    init {
        initViews()
    }

    /**
     * The adapter is attached before refreshTimeline fills it. The first fill uses the default
     * next-installments list.
     */
    private fun initViews() {
        bindTitle()
        updateTabGroupVisibility()
        setupRecyclerView()
        refreshTimeline()
        setupTabClickListeners()
    }

    private fun bindTitle() {
        titleText?.setAccessibilityTitle()
        titleText?.text = if (agreementStatus.isCancelled()) {
            fragment.getString(R.string.activity_agreement_hub_timeline_cancelled_agreement_title)
        } else {
            fragment.getString(R.string.activity_agreement_hub_timeline_title)
        }
        // The title is hidden for a cancelled agreement with no paid installments or for a
        // single-installment agreement, the same rule setupRecyclerView applies to the list.
        titleText?.visibility =
            if (isCancelledWithoutInstallments() || isStatusCodeOne()) View.GONE else View.VISIBLE
    }

    private fun updateTabGroupVisibility() {
        // Tabs only make sense for an active multi-installment agreement, so they are hidden when
        // cancelled or when the total is 1.
        tabGroup?.visibility =
            if (!agreementStatus.isCancelled() && !isStatusCodeOne()) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView() {
        recyclerView?.adapter = concatAdapter
        recyclerView?.visibility =
            if (isCancelledWithoutInstallments() || isStatusCodeOne()) View.GONE else View.VISIBLE
    }

    private fun setupTabClickListeners() {
        nextInstallmentsTabItem?.apply {
            setOnClickListener { selectTab(index(), nextInstallments) }
        }
        paidInstallmentsTabItem?.apply {
            setOnClickListener { selectTab(index(), paidInstallments) }
        }
    }

    /**
     * Clicking the already selected tab does nothing, which avoids rebuilding the same list.
     */
    private fun selectTab(index: Int, installments: List<AgreementInstallment>) {
        if (!isTabSelected(index)) {
            tabGroup?.selectedIndex = index
            refreshTimeline(installments)
        }
    }

    private fun isTabSelected(index: Int) = tabGroup?.selectedIndex == index

    /**
     * When cancelled, the argument is ignored and paid installments are always shown. In that case
     * the tab group is already hidden.
     */
    private fun refreshTimeline(nextInstallments: List<AgreementInstallment> = this.nextInstallments) {
        if (agreementStatus.isCancelled()) {
            updateTimelineAdapter(paidInstallments)
            updateAccessAllAdapter(paidInstallments)
        } else {
            updateTimelineAdapter(nextInstallments)
            updateAccessAllAdapter(nextInstallments)
        }
    }

    /**
     * For example, 7 installments set hasMore to true and show the first 4, while 3 installments
     * set hasMore to false and show all 3.
     */
    private fun updateTimelineAdapter(nextInstallments: List<AgreementInstallment>) {
        timelineAdapter.setHasMore(hasMoreThanFourInstallments(nextInstallments))
        timelineAdapter.setInstallments(
            if (hasMoreThanFourInstallments(nextInstallments)) {
                getPreviewInstallments(nextInstallments)
            } else {
                nextInstallments
            }
        )
    }

    /**
     * With more than four items, one card title is passed so the access-all card appears.
     * Otherwise an empty list removes the card.
     */
    private fun updateAccessAllAdapter(nextInstallments: List<AgreementInstallment>) {
        accessAllInstallmentsAdapter.updateCards(
            if (hasMoreThanFourInstallments(nextInstallments)) {
                getAccessAllCardTitles()
            } else {
                emptyList()
            }
        )
    }

    private fun getAccessAllCardTitles() = listOf(
        fragment.getString(
            R.string.activity_agreement_hub_timeline_access_all_installments_card_title
        )
    )

    /**
     * The statement is saved on the provider before navigate receives that provider, so it is in
     * place when the next screen is reached.
     */
    private fun onViewStatementClicked(view: View) {
        tracker.trackAllInstallments(agreementCode)
        saveStatementData()
        fragment.navigate(
            R.id.action_agreementHubFragment_to_installmentsStatementFragment,
            provider,
            agreementDetails
        )
    }

    /**
     * With a null response, provider.statement is left as it was.
     */
    private fun saveStatementData() {
        agreementDetails?.let {
            provider.statement =
                AgreementInstallmentsStatementVO(
                    installments = it.installments,
                    agreement = it.agreement
                )
        }
    }

    private fun isCancelledWithoutInstallments() =
        agreementStatus.isCancelled() && paidInstallments.isEmpty()

    private fun isStatusCodeOne() = calculatedStatusCode == 1

    private fun hasMoreThanFourInstallments(list: List<AgreementInstallment>) = list.size > 4

    /**
     * This is only called when the size is above four, so the bounds are valid. subList returns a
     * view backed by the given list.
     */
    private fun getPreviewInstallments(list: List<AgreementInstallment>) =
        list.subList(0, 4)

    companion object
}
