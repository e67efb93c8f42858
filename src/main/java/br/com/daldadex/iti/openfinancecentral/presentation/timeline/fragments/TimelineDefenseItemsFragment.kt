/*
 * Shows a paged timeline of items with a filter that switches between the history and scheduled
 * lists, plus loading shimmer, error, empty and network-error states. Paging data from the view
 * model is mapped with toVO and fed to an items adapter with a load-state footer. The adapter
 * reports each refresh load state and item count back to the view model, which answers through
 * screenState; each state then toggles which views are visible. Picking a filter updates the
 * button, sets the view model filter and refreshes the adapter. Tapping an item opens the access
 * screen through a result launcher registered in onViewCreated and unregistered in onDestroyView,
 * and an OK result reloads the list.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timeline.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.mapper.toVO
import br.com.daldadex.iti.openfinancecentral.domain.state.ScreenState
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseFragment
import br.com.daldadex.iti.openfinancecentral.presentation.common.models.AccessScreenData
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineevents.TimeLineEventsAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineevents.TimeLineFooterAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OnItemTimeLineEventsErrorListener
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OnItemTimeLineEventsListener
import br.com.daldadex.iti.openfinancecentral.presentation.components.button.OpfcButton
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar.CustomSnackBar
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.TimelineDefenseOpenFinanceViewModel
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.enums.TimelineDefenseItemsFilter
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralInternalRoutes
import br.com.daldadex.iti.openfinancecentral.utils.ActivityResultLauncherWrapper
import br.com.daldadex.iti.openfinancecentral.utils.ActivityResultLauncherWrapperImpl
import br.com.daldadex.iti.openfinancecentral.utils.UtilsConstants
import br.com.daldadex.iti.openfinancecentral.utils.extensions.stopShimmerLoading
import br.com.daldadex.iti.openfinancecentral.utils.extensions.startShimmerLoading
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.invisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

class TimelineDefenseItemsFragment :
    OpenFinanceCentralBaseFragment(R.layout.opfc_timeline_defense_items_fragment),
    ActivityResultLauncherWrapper.OnActivityResultListener, OnItemTimeLineEventsErrorListener,
    OnItemTimeLineEventsListener {
    /**
     * Resolved by the Koin viewModel delegate; it keeps the filter, the paging flow and the screen
     * state that this fragment only reads or forwards to.
     */
    private val viewModel: TimelineDefenseOpenFinanceViewModel by viewModel()

    /**
     * Created once per fragment instance; the same adapter receives submitted data and later
     * refresh and retry calls.
     */
    private val timelineItemsAdapter: TimeLineEventsAdapter by lazy {
        TimeLineEventsAdapter()
    }

    /**
     * Shows the append load state below the items, and its error listener is wired to this
     * fragment in setupAdapter.
     */
    private val timelineFooterStateAdapter: TimeLineFooterAdapter by lazy {
        TimeLineFooterAdapter()
    }

    /**
     * Looked up in the activity's view hierarchy on first access and cached afterwards, so first
     * access must happen once the layout is attached, as in onViewCreated.
     */
    private val rvTimeline: RecyclerView by lazy {
        requireActivity().findViewById(R.id.opfc_rv_timeline)
    }

    private val clErrorView: ConstraintLayout by lazy {
        requireActivity().findViewById(R.id.opfc_cl_error_view)
    }

    private val errorRetryButton: Button by lazy {
        requireActivity().findViewById(R.id.opfc_error_retry_btn)
    }

    private val loadingErrorContainer: ConstraintLayout by lazy {
        requireActivity().findViewById(R.id.opfc_cl_loading_error)
    }

    private val emptyItemsBannerTitle: TextView by lazy {
        requireActivity().findViewById(R.id.opfc_empty_items_banner_title)
    }

    private val emptyItemsBannerTitleDescription: TextView by lazy {
        requireActivity().findViewById(R.id.opfc_empty_items_banner_title_description)
    }

    private val shimmerView: ShimmerFrameLayout by lazy {
        requireActivity().findViewById(R.id.opfc_timeline_item_shimmer)
    }

    private val scrollLoadingState: NestedScrollView by lazy {
        requireActivity().findViewById(R.id.opfc_scroll_loading_state)
    }

    private val tvWarning: TextView by lazy {
        requireActivity().findViewById(R.id.opfc_tv_warning)
    }

    private val filterButton: OpfcButton by lazy {
        requireActivity().findViewById(R.id.opfc_timeline_items_filter_button)
    }

    /**
     * Must be registered before launch is called and is unregistered when the view is destroyed.
     */
    private val activityResultLauncher: ActivityResultLauncherWrapperImpl = ActivityResultLauncherWrapperImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and its load-state listener are set up before data collection starts, so the
        // first load already reaches the view model.
        setupViews()
        setupFilterButton()
        setupTimelineItems()
        observeScreenState()
        // Registers this fragment as the receiver of results from screens opened by onItemClick.
        activityResultLauncher.register(requireActivity(), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UtilsConstants.reset()
        activityResultLauncher.unregister()
    }

    private fun setupViews() {
        tvWarning.setupAccessibility()
        // Items come first and the footer is placed after them in one RecyclerView.
        rvTimeline.adapter = ConcatAdapter(timelineItemsAdapter, timelineFooterStateAdapter)
        rvTimeline.setHasFixedSize(true)
        errorRetryButton.setOnSafeClickListener { onRetryClick() }
        setupAdapter()
        setupEmptyBannerAccessibility()
    }

    /**
     * The button text is what the fragment treats as the current filter: the bottom sheet and the
     * empty-state text both read it back.
     */
    private fun setupFilterButton() = with(filterButton) {
        setIcon(resources.getString(R.string.itimalia_icon_arrow_down_fill))
        setText(TimelineDefenseItemsFilter.HISTORY.type)
        contentDescription =
            resources.getString(R.string.opfc_filter_accessibility, TimelineDefenseItemsFilter.HISTORY.type)
        InstrumentationCallbacks.setOnClickListenerCalled(this) {
            openBottomSheetFilter()
        }
    }

    private fun openBottomSheetFilter() {
        // The current button text is passed as the checked item, and a selection is delivered to
        // updateFilterButton.
        TimelineDefenseItemsFilterBottomSheetDialog(
            checkedItem = filterButton.getText(),
            selectItemListener = ::updateFilterButton
        )
            .show(parentFragmentManager, "")
    }

    /**
     * The view model filter must change before refresh so the reload starts from the first page
     * with the new parameter.
     */
    private fun updateFilterButton(item: String) {
        filterButton.apply {
            setText(item)
            contentDescription = resources.getString(R.string.opfc_filter_accessibility, item)
            viewModel.setFilter(getFilterParam(item))
            timelineItemsAdapter.refresh()
        }
    }

    /**
     * Turns a displayed filter label into the request value, e.g. SCHEDULED.type gives
     * SCHEDULED.param; any other label gives an empty string.
     */
    private fun getFilterParam(item: String): String {
        return when (item) {
            TimelineDefenseItemsFilter.HISTORY.type -> TimelineDefenseItemsFilter.HISTORY.param
            TimelineDefenseItemsFilter.SCHEDULED.type -> TimelineDefenseItemsFilter.SCHEDULED.param
            else -> ""
        }
    }

    private fun setupAdapter() = timelineItemsAdapter.also {
        val footer = timelineFooterStateAdapter
        footer.setErrorListener(this)
        it.withLoadStateFooter(footer = footer)
        // Each load-state change forwards the refresh state and the current item count; the
        // resulting screen change comes back through screenState.
        it.addLoadStateListener { loadStates ->
            viewModel.onLoadStateChanged(loadStates.refresh, it.itemCount)
        }
    }

    /**
     * collectLatest drops an unfinished submission when a new PagingData arrives, and each page
     * item is converted with toVO before display.
     */
    private fun setupTimelineItems() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        viewModel.pagingData.collectLatest { pagingData ->
            timelineItemsAdapter.setListener(this@TimelineDefenseItemsFragment)
            timelineItemsAdapter.submitData(pagingData.map { it.toVO() })
        }
    }

    private fun observeScreenState() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        // The observer is tied to this view's lifecycle, not to the activity's.
        viewModel.screenState.observeNonNull(viewLifecycleOwner) {
            // One branch per ScreenState value, each choosing which of the list, error view, empty
            // banner and shimmer are shown.
            when (it) {
                ScreenState.LoadingScreen -> showLoadingState()
                ScreenState.SuccessScreen -> showContent()
                ScreenState.ErrorScreen -> showErrorState()
                ScreenState.EmptyScreen -> showEmptyState()
                ScreenState.NetworkErrorScreen -> showNetworkErrorSnackBar()
            }
        }
    }

    private fun showLoadingState() = with(clErrorView) {
        gone()
        // invisible rather than gone keeps the list's space in the layout while it is hidden.
        rvTimeline.invisible()
        loadingErrorContainer.gone()
        showLoadingIndicator()
    }

    private fun showErrorState() = with(clErrorView) {
        visible()
        rvTimeline.invisible()
        loadingErrorContainer.gone()
        hideLoadingIndicator()
    }

    private fun showContent() = with(rvTimeline) {
        visible()
        clErrorView.gone()
        loadingErrorContainer.gone()
        hideLoadingIndicator()
    }

    /**
     * The empty banner lives in loadingErrorContainer, so that container is the one made visible
     * here.
     */
    private fun showEmptyState() {
        hideLoadingIndicator()
        rvTimeline.invisible()
        clErrorView.gone()
        loadingErrorContainer.visible()
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // A label matching neither filter leaves the banner text as it was.
        when (filterButton.getText()) {
            TimelineDefenseItemsFilter.HISTORY.type -> showHistoryEmptyText()
            TimelineDefenseItemsFilter.SCHEDULED.type -> showScheduledEmptyText()
        }
    }

    private fun showHistoryEmptyText() {
        emptyItemsBannerTitle.text = getString(R.string.opfc_timeline_empty_items_title_history)
        emptyItemsBannerTitleDescription.text =
            getString(R.string.opfc_timeline_empty_items_desc_history)
    }

    private fun showScheduledEmptyText() {
        emptyItemsBannerTitle.text = getString(R.string.opfc_timeline_empty_items_title_scheduled)
        emptyItemsBannerTitleDescription.text =
            getString(R.string.opfc_timeline_empty_items_desc_scheduled)
    }

    private fun hideLoadingIndicator() {
        scrollLoadingState.gone()
        shimmerView.stopShimmerLoading()
    }

    private fun showLoadingIndicator() {
        scrollLoadingState.visible()
        shimmerView.startShimmerLoading()
    }

    /**
     * Network errors show the same error view as ErrorScreen and add a snackbar on top.
     */
    private fun showNetworkErrorSnackBar() {
        showErrorState()
        CustomSnackBar.make(
            activity = requireActivity(),
            title = R.string.opfc_title_snack_bar_network,
            icon = R.string.opfc_icon_alert
        ).show()
    }

    /**
     * Looks up the banner title inside the container rather than in the whole activity.
     */
    private fun setupEmptyBannerAccessibility() = with(
        loadingErrorContainer.findViewById<View>(R.id.opfc_empty_items_banner_title)
    ) { setupAccessibility() }

    /**
     * Re-attempts the failed load; called both by the error view's retry button and by the
     * footer's error listener.
     */
    override fun onRetryClick() = timelineItemsAdapter.retry()

    override fun onItemClick(paymentId: String) {
        // A click that arrives while the fragment has no context is ignored.
        context?.let { safeContext ->
            val intent = OpenFinanceCentralInternalRoutes.accessScreen(
                context = safeContext,
                paymentId = paymentId,
                data = AccessScreenData(label = getString(R.string.opfc_access_recurring))
            )
            activityResultLauncher.launch(intent)
        }
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        // Only RESULT_OK triggers a reload; any other result code leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            UtilsConstants.reset()
            timelineItemsAdapter.refresh()
            // After refresh the list is moved back to its first position so the reloaded top items
            // are in view.
            rvTimeline.scrollToPosition(0)
        }
    }
}
