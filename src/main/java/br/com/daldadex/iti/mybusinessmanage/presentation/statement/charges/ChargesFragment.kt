/*
 * Shows a paged timeline of charges and switches between the list, empty, error and unavailable
 * views based on the paging adapter's refresh load state. A search is dispatched once the fragment
 * is created. The view model's paging data is submitted to the TimelineAdapter, and three
 * collectors on its loadStateFlow each handle one kind of refresh state. Tapping an item records
 * its position. A deletion result from the parent fragment then uses that position to dispatch a
 * Delete action, and a one-shot observer shows the empty state if the list empties. Error states
 * are mirrored to the injected StatementError.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.hasHttpStatus
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.fragmentAnalytics
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateToUnauthorized
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.postDelayed
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.trackScreen
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementError
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementFragmentDirections
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.chargeAction
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.chargesScreenEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.detailEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.errorEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.errorStateAction
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.selectedChargeEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.StickyHeaderDecoration
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineAdapter
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineLoadStateFooterAdapter
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineLoadStateHeaderAdapter
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineUiAction
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.unavailableEvent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCompactScreen
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class ChargesFragment :
    BaseComponentCoreFragment(R.layout.my_business_manage_fragment_charges_timeline),
    MyBusinessManageKoinComponent {

    private lateinit var viewEmptyCharges: View

    private lateinit var rvChargesTimeLine: RecyclerView

    private lateinit var viewErrorCharges: ConstraintLayout

    private lateinit var viewUnavailableCharges: ConstraintLayout

    private lateinit var tvLabelInfoEmpty: AppCompatTextView

    private val viewModel: ChargesViewModel by viewModel()

    /**
     * Created lazily as a single instance shared by the RecyclerView, the data observer and every
     * load-state collector. Item actions go to goToChargesDetail, selection changes go to
     * updateSelectedItem, and the tracker option sends chargeAction.
     */
    private val chargesAdapter: TimelineAdapter by lazy {
        TimelineAdapter(
            actionCallback = ::goToChargesDetail,
            updateCurrentItem = ::updateSelectedItem,
            listenerTrackerOption = {
                sendAction(chargeAction())
            }
        )
    }

    /**
     * -1 means no item has been selected yet. setupDeleteListener reads this value, so a deletion
     * result that arrives before any selection passes -1 to collectSalesAt.
     */
    private var selectedItemPosition: Int = -1

    private val statementError: StatementError by inject()

    // Shows the empty state when the list comes back empty after a deletion
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Once registered, this observer is notified by every range removal in the adapter, not
        // only by a deletion.
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (chargesAdapter.itemCount == 0) {
                viewEmptyCharges.setVisible(true)
                rvChargesTimeLine.setVisible(false)
            }
            // Unregisters itself on the first removal, so each deletion checks for an empty list
            // exactly once and later page loads don't trigger the check.
            chargesAdapter.unregisterAdapterDataObserver(this)
            super.onItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Runs from init in the fragment's lifecycleScope, so the search is dispatched once per
     * fragment instance after it reaches CREATED. It is not repeated each time the view is
     * recreated.
     */
    init {
        lifecycleScope.launchWhenCreated {
            viewModel.dispatch(TimelineUiAction.Search)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvChargesTimeLine = view.findViewById(R.id.rv_charges_time_line)
        viewEmptyCharges = view.findViewById(R.id.view_empty_charges)
        viewErrorCharges = view.findViewById(R.id.view_error_charges)
        viewUnavailableCharges = view.findViewById(R.id.view_unavailable_charges)
        tvLabelInfoEmpty = viewEmptyCharges.findViewById(R.id.tv_label_info_empty)
        // Set before the adapter is attached to the RecyclerView, so the adapter's first bind
        // already uses charges mode.
        chargesAdapter.chargesMode = true

        trackScreen(chargesScreenEvent())

        // Sticky section headers are added only on screens that are not compact.
        if (!isCompactScreen(requireContext())) {
            rvChargesTimeLine.addItemDecoration(
                StickyHeaderDecoration(chargesAdapter, rvChargesTimeLine)
            )
        }

        // The header and footer show paging load states around the items. The footer's retry
        // re-runs the failed load through the same adapter.
        rvChargesTimeLine.adapter = chargesAdapter.withLoadStateHeaderAndFooter(
            header = TimelineLoadStateHeaderAdapter(true),
            footer = TimelineLoadStateFooterAdapter { chargesAdapter.retry() }
        )

        // Tapping retry hides the error and the list, then refreshes. When refresh goes to
        // Loading, observeLoadingState shows the list again, and that reopens the visibility gate
        // checked by the success and error collectors.
        viewErrorCharges.findViewById<AppCompatTextView>(R.id.tvErrorMessage).setOnClickListener {
            sendAction(statementError.errorStateAction())
            updateErrorView(false)
            rvChargesTimeLine.setVisible(false)
            chargesAdapter.refresh()
        }

        tvLabelInfoEmpty.apply {
            text = getString(R.string.my_business_manage_statement_timeline_charges_empty_list)
            contentDescription =
                getString(R.string.my_business_manage_statement_timeline_charges_empty_list_acs)
        }

        setEmptyContentDescription()

        observeUiState()
        observeLoadingState()
        observeSuccessState()
        observeErrorState()
        setupDeleteListener()

        // The lazy adapter keeps its items across view recreation, so a restored view shows the
        // list right away when data already exists.
        rvChargesTimeLine.setVisible(chargesAdapter.itemCount > 0)
    }

    /**
     * The stored position is what a later deletion result acts on.
     */
    private fun updateSelectedItem(position: Int) {
        selectedItemPosition = position
        sendAction(selectedChargeEvent())
    }

    override fun onResume() {
        super.onResume()
        // After a delay, the list is laid out again and its visibility is recomputed. The count
        // comes from the wrapping adapter, so it includes any load-state header or footer rows.
        observeLiveData {
            postDelayed {
                rvChargesTimeLine.requestLayout()
                rvChargesTimeLine.adapter?.let {
                    rvChargesTimeLine.setVisible(it.itemCount > 0)
                }
            }
        }
    }

    private fun setEmptyContentDescription() {
        tvLabelInfoEmpty.contentDescription = getString(
            R.string.my_business_manage_statement_timeline_charges_empty_list_acs
        )
    }

    private fun observeUiState() {
        observeLiveData {
            // collectLatest cancels an in-flight submitData when newer paging data arrives, so
            // only the latest stream feeds the adapter.
            viewModel.uiState.collectLatest { chargesAdapter.submitData(it.pagingData) }
        }
    }

    private fun observeLoadingState() {
        observeLiveData {
            // distinctUntilChangedBy lets a value through only when the refresh state changes.
            // Showing the list on Loading is what enables the success and error handling below.
            chargesAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.Loading }
                .collect {
                    rvChargesTimeLine.setVisible(true)
                }
        }
    }

    private fun observeSuccessState() {
        observeLiveData {
            chargesAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collectLatest {
                    // Acts only while the list is visible, which means after a Loading state was
                    // seen or while items were already shown.
                    if (rvChargesTimeLine.visibility == View.VISIBLE) {
                        // The empty view needs all three conditions. For example, a refresh that
                        // returns 0 items with no further pages shows the empty view, while 0
                        // items with more pages still to append keeps the list shown.
                        val isNotLoading = it.refresh is LoadState.NotLoading &&
                            it.append.endOfPaginationReached &&
                            chargesAdapter.itemCount == 0
                        viewEmptyCharges.setVisible(isNotLoading)
                        rvChargesTimeLine.setVisible(!isNotLoading)
                    }
                }
        }
    }

    private fun observeErrorState() {
        observeLiveData {
            chargesAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.Error }
                .collectLatest {
                    if (rvChargesTimeLine.visibility == View.VISIBLE) {
                        val state = it.refresh as? LoadState.Error
                        // An error view replaces the list only when it has no items. If items are
                        // already shown, a failed refresh keeps them and updateErrorView(false)
                        // hides any error.
                        val shouldShowError = state != null && chargesAdapter.itemCount == 0

                        if (shouldShowError) {
                            when {
                                // HTTP 401 leaves for the unauthorized screen and 406 shows the
                                // unavailable view. Any other error falls through to the generic
                                // error view.
                                state?.error?.hasHttpStatus(401) == true -> {
                                    navigateToUnauthorized()
                                    return@collectLatest
                                }
                                state?.error?.hasHttpStatus(406) == true -> {
                                    updateUnavailableView(shouldShowError)
                                    return@collectLatest
                                }
                            }
                        }
                        updateErrorView(shouldShowError)
                    }
                }
        }
    }

    /**
     * Toggles the unavailable view. When showing it, the fragment tracks the event and tells
     * StatementError; otherwise it asks StatementError to hide.
     */
    private fun updateUnavailableView(shouldShowUnavailable: Boolean) {
        viewUnavailableCharges.setVisible(shouldShowUnavailable)
        if (shouldShowUnavailable) {
            fragmentAnalytics()?.track(unavailableEvent())
            statementError.showUnavailable()
        } else {
            statementError.hide()
        }
    }

    /**
     * Same pattern as updateUnavailableView but for the generic error view. Retry calls it with
     * false to clear the error first.
     */
    private fun updateErrorView(shouldShowError: Boolean) {
        viewErrorCharges.setVisible(shouldShowError)
        if (shouldShowError) {
            fragmentAnalytics()?.track(errorEvent())
            statementError.showError()
        } else {
            statementError.hide()
        }
    }

    private fun goToChargesDetail(charges: StatementTimelineItemVO) {
        // The detail event is tracked before the type and id checks, so taps that do not navigate
        // are still tracked.
        fragmentAnalytics()?.track(detailEvent())

        // A null type, a null id or any other type ends without navigating. PAYMENT_LINK passes
        // the id as the first argument, and PIX passes it as pixId.
        when (charges.type ?: return) {
            StatementTimelineItemVO.Type.PAYMENT_LINK ->
                charges.id?.let { id ->
                    findNavController().navigate(StatementFragmentDirections.toDetail(id))
                }
            StatementTimelineItemVO.Type.PIX ->
                charges.id?.let { id ->
                    findNavController().navigate(StatementFragmentDirections.toDetail(pixId = id))
                }
            else -> Unit
        }
    }

    private fun setupDeleteListener() {
        // Listens through the parent fragment for DELETED_REQUEST_KEY and acts only when the
        // bundle's DELETED_BUNDLE_KEY is true.
        requireParentFragment().setFragmentResultListener("DELETED_REQUEST_KEY") { _, bundle ->
            if (bundle.getBoolean("DELETED_BUNDLE_KEY")) {
                // The observer is registered before Delete is dispatched, so the removal that
                // follows is seen and can switch to the empty view.
                chargesAdapter.collectSalesAt(selectedItemPosition).let { sales ->
                    chargesAdapter.registerAdapterDataObserver(adapterDataObserver)
                    viewModel.dispatch(TimelineUiAction.Delete(sales))
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): ChargesFragment {
            return ChargesFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
