/*
 * Shows a searchable list of attendance FAQ entries and opens a detail screen for the chosen one.
 * The list comes either from a "FAQ_LIST" intent extra, which is then filtered locally by question
 * text, or from the view model, whose state is observed and routed through handleResponse to
 * results, an empty message or error screens. The SearchFilterView reports query changes and show,
 * dismiss and cancel events back to this activity, which switches between the result list and a
 * bold empty-state message and announces counts for accessibility. Most steps also report to the
 * tracker, including the back path that hides the keyboard before finishing.
 */
package br.com.daldadex.iti.feature.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.attendance.R
import br.com.daldadex.iti.feature.data.response.RequestFaqItemResponse
import br.com.daldadex.iti.feature.data.response.RequestFaqResponse
import br.com.daldadex.iti.feature.di.AttendanceKoinComponent
import br.com.daldadex.iti.feature.routes.AttendanceExternalRoutes
import br.com.daldadex.iti.feature.tracker.AttendanceTracker
import br.com.daldadex.iti.feature.ui.adapter.AttendanceSearchListFaqsAdapter
import br.com.daldadex.iti.feature.ui.custom.SearchFilterAction
import br.com.daldadex.iti.feature.ui.custom.SearchFilterAnimationListener
import br.com.daldadex.iti.feature.ui.custom.SearchFilterView
import br.com.daldadex.iti.feature.ui.listener.FaqSearchListener
import br.com.daldadex.iti.feature.ui.router.ErrorScreens
import br.com.daldadex.iti.feature.ui.viewmodel.AttendanceViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.sdk.android.core.exception.BackendException

import com.elrerix.core.extensions.announceMessage

import org.koin.android.ext.android.inject

class AttendanceSearchFaqActivity : BaseComponentCoreActivity(
    R.layout.activity_attendance_search_faq_module,
    true
), FaqSearchListener, SearchFilterAnimationListener, SearchFilterAction, AttendanceKoinComponent {

    private val viewModel: AttendanceViewModel by inject()
    private val routes: AttendanceExternalRoutes by inject()
    private val tracker: AttendanceTracker by inject()
    /**
     * Built with this activity as its callback target, so item clicks come back to
     * onFaqItemClicked.
     */
    private val faqAdapter: AttendanceSearchListFaqsAdapter = AttendanceSearchListFaqsAdapter(this)
    private val tvSearchCancel by lazy { findViewById<TextView>(R.id.tviSearchCancel) }
    private val tvSearchFaqEmpty by lazy { findViewById<TextView>(R.id.tvSearchFaqEmpty) }
    private val searchAttendanceFilterView by lazy { findViewById<SearchFilterView>(R.id.searchAttendanceFilterView) }
    private val clAttendanceSearch by lazy { findViewById<ConstraintLayout>(R.id.clAttendanceSearch) }
    private val rvSearchFaqResult by lazy { findViewById<RecyclerView>(R.id.rvSearchFaqResult) }
    /**
     * Lazy, so the clone captures the layout's constraints when first read, which happens on the
     * first onDismiss or onExit; later calls reapply that same snapshot.
     */
    private val constraintSet by lazy {
        ConstraintSet().apply {
            clone(clAttendanceSearch)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        tracker.trackScreenOpened()
        observeViewModel()
        // A list passed in the intent takes priority and skips the view model load entirely.
        val faqList = getFaqListFromIntent()
        if(faqList != null){
            showFaqResults(faqList)
        } else{
            viewModel.loadFaqs()
        }
    }

    /**
     * Returns null when there are no extras or no "FAQ_LIST" entry, which is how callers pick
     * network mode over local filtering.
     */
    private fun getFaqListFromIntent(): List<RequestFaqItemResponse>? {
        return intent?.let {
                intent.extras?.getParcelableArrayList("FAQ_LIST") }
    }

    private fun redirectToLogin() = constraintSet

    /**
     * Reports the current query together with whether results are visible at that moment.
     */
    private fun syncSearchState() {
        val currentQuery = searchAttendanceFilterView.getSearchText()
        val isListVisible = rvSearchFaqResult.visibility == View.VISIBLE
        tracker.trackSearch(currentQuery, isListVisible)
    }

    /**
     * Only records tracking, pairing the selected question with the query typed when it was
     * chosen.
     */
    private fun applySearch(userSearchTerm: String) {
        tracker.trackFaqSelected(userSearchTerm, searchAttendanceFilterView.getSearchText())
    }

    override fun onFaqItemClicked(itemFaq: RequestFaqItemResponse, position: Int) {
        applySearch(itemFaq.vQuestion)
        // The whole item is passed as a bundle extra under "FAQ_ITEM_DETAILS", so the detail
        // screen needs no reload.
        startActivityForResult(Intent(this, AttendanceDetailFaqActivity::class.java).putExtras(
                    bundleOf("FAQ_ITEM_DETAILS" to itemFaq),
                ),
                REQUEST_CODE,
            )
    }

    override fun onDismiss() {
        val set = redirectToLogin()
        // Starting the delayed transition before applyTo makes the constraint change animate
        // instead of jumping.
        TransitionManager.beginDelayedTransition(clAttendanceSearch, onSecondaryClick())
        set.applyTo(clAttendanceSearch)
    }

    override fun onExit() {
        val set = redirectToLogin()
        TransitionManager.beginDelayedTransition(clAttendanceSearch, onSecondaryClick())
        set.applyTo(clAttendanceSearch)
        // Exit additionally runs the cancel path so the empty-state text is refreshed for the
        // current query.
        onSearchCancelled()
    }

    private fun setupListeners() {
        setupRecyclerView()
        setupSearchFilter()
        tvSearchCancel.setOnClickListener { onBackClicked(this, it) }
    }

    private fun setupRecyclerView() {
        rvSearchFaqResult.apply {
            layoutManager = LinearLayoutManager(this@AttendanceSearchFaqActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = faqAdapter
        }
    }

    private fun setupSearchFilter() {
        searchAttendanceFilterView.configure(
            searchHint = getString(R.string.attendance_hint),
            searchList = rvSearchFaqResult,
            searchViewListeners = SearchFilterView.SearchViewListeners(this, faqAdapter),
            searchViewActions = SearchFilterView.SearchViewActions(actions = this),
            )

        // Focus and the SHOW state are set during onCreate so the search field is active as soon
        // as the screen opens.
        searchAttendanceFilterView.getSearchEditText().requestFocus()
        searchAttendanceFilterView.setAnimationState(SearchFilterView.AnimationState.SHOW)
    }

    override fun onSearchQueryChanged(searchQuery: String) {
        syncSearchState()
        // The intent is read again on every change, so filtering always starts from the full
        // original list; deleting characters widens the results again.
        if (getFaqListFromIntent() == null) {
            // An empty query reloads the complete FAQ set rather than searching for an empty
            // string.
            if (searchQuery.isEmpty()){
                viewModel.loadFaqs()
            } else {
                viewModel.searchFaqs(searchQuery)
            }
        } else {
            val filteredList = getFaqListFromIntent()
                ?.filter {
                    // Matching ignores case, so "pix" matches "Como usar o PIX".
                    it.vQuestion.contains(searchQuery, true) }
                ?.toList()
            if (filteredList != null) {
                showFaqResults(filteredList)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getFaqState().observe(this) { response ->
            handleResponse(this, response)
        }
    }

    /**
     * Updates the adapter before its empty state so that state reflects the new items.
     */
    private fun showFaqResults(faqList: List<RequestFaqItemResponse>) {
        faqAdapter.updateItems(faqList)
        faqAdapter.updateEmptyState()

        // For 3 items the plural string for quantity 3 is looked up and formatted with 3; an empty
        // list is not announced here.
        if (faqList.isNotEmpty()){
            var countItems = resources
                    .getQuantityString(R.plurals.acs_itens_found, faqList.size, faqList.size)
            this.announceMessage("${countItems}")
        }
    }

    private fun showEmptyMessage() {
        val messageEmpty = getString(R.string.search_empty_list).format(searchAttendanceFilterView.getSearchText())
        this.announceMessage("${messageEmpty}")
    }

    /**
     * runOnUiThread runs immediately when already on the main thread and posts otherwise, so these
     * view changes are valid whichever thread the callback uses.
     */
    override fun onSearchViewShown() {
        runOnUiThread { showResultList(this) }
    }

    override fun onSearchCancelled() {
        runOnUiThread { refreshEmptyState(this) }
    }

    private fun buildEmptyMessage(message: String): SpannableString {
        val messageEmpty = getString(R.string.search_empty_list).format(searchAttendanceFilterView.getSearchText())
        // If the formatted text were "No results for pix", index would be 15 and endIndex 18,
        // bolding just the term.
        val index = messageEmpty.indexOf(message)
        val endIndex = index + message.length
        return SpannableString(messageEmpty).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
    }

    // Hides the keyboard first and finishes only after a short delay.
    override fun onBackPressed() {
        // Tracking runs first, while the query and list visibility still reflect what the user
        // left.
        syncSearchState()
        hideKeyboard(this)
        Handler().postDelayed({finishAfterDelay(this)}, 100)
    }

    private fun finishAfterDelay(activity: AttendanceSearchFaqActivity) {
        activity.finish()
        super.onBackPressed()
    }

    companion object {
        private const val REQUEST_CODE = 1011

        private fun onBackClicked(activity: AttendanceSearchFaqActivity, view: View) = activity.run {
            tracker.trackCancelClick()
            onBackPressed()
        }

        /**
         * A null response is ignored, and any state other than the three handled ones is a no-op.
         */
        private fun handleResponse(activity: AttendanceSearchFaqActivity, response: StateResponse<*>?) {
            response ?: return
            when (response) {
                is StateSuccess -> activity.showFaqResults(
                    (response.data as RequestFaqResponse).vFaqs
                )
                is StateError -> {
                    // An error whose kind is named "CONVERSION" is treated as no results, showing
                    // the empty message instead of an error screen.
                    if ((response.error as BackendException).kind.name == "CONVERSION") {
                        activity.onSearchCancelled()
                    } else {
                        ErrorScreens.showUnknownError(activity, activity.routes)
                    }
                }
                is StateNetworkError ->
                    ErrorScreens.showConnectionError(activity, activity.routes)
                else -> Unit
            }
        }

        private fun showResultList(activity: AttendanceSearchFaqActivity) {
            activity.rvSearchFaqResult.visibility = View.VISIBLE
            activity.tvSearchFaqEmpty.visibility = View.INVISIBLE
        }

        private fun refreshEmptyState(activity: AttendanceSearchFaqActivity) {
            // INVISIBLE keeps the list's space in the layout while hiding its rows.
            activity.rvSearchFaqResult.visibility = View.INVISIBLE
            val searchTerm = activity.searchAttendanceFilterView.getSearchText()
            // With no search term there is nothing to report, so the message is removed from
            // layout entirely.
            if (searchTerm.isNotEmpty()) {
                activity.tvSearchFaqEmpty.text = activity.buildEmptyMessage(searchTerm)
                activity.tvSearchFaqEmpty.visibility = View.VISIBLE
                activity.showEmptyMessage()
            } else {
                activity.tvSearchFaqEmpty.visibility = View.GONE
            }
        }
    }

}
