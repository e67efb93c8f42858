/*
 * Shows a list of deadline options that the user can expand or collapse, then returns to the home
 * screen. The toggle flips expanded, asks DeadlineViewModel to reload the options for that state
 * and resizes the list. A LiveData observer pushes each new list into DeadlineAdapter. Continue
 * saves the adapter's selected deadline, if any, through the view model, and every exit path
 * signals home through a navigation result.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.Deadline
import com.daldadex.iti.core.extensions.setAccessibilityButtonRole
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.core.extensions.getStatusBarHeight
import com.daldadex.iti.core.extensions.isFragmentVisible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingDeadlineAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.setNavigationResult
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.adapter.DeadlineAdapter
import javax.inject.Inject

class DeadlineFragment : BaseConsentFragment(R.layout.fragment_deadline), OpenBankingDeadlineAnalytics {
    @Inject
    lateinit var deadlineViewModel: DeadlineViewModel

    /**
     * Starts collapsed and is toggled only by the view-months button; updateMonthsView and
     * scrollToLastMonth both read it.
     */
    private var expanded = false

    private lateinit var btnViewMonths: Button

    private lateinit var deadlineAdapter: DeadlineAdapter

    private lateinit var rvMonths: RecyclerView

    // Screen height minus the fixed header/footer space and the status bar
    private val expandedRvHeightSize: Int by lazy {
        // Lazy, so it is computed on first use and then reused. For example, a 2000 px screen,
        // dimensions of 480 and 360 px and a 72 px status bar give the list 2000 - 912 = 1088 px.
        resources.displayMetrics.heightPixels -
            (
                this@DeadlineFragment.resources.getDimensionPixelSize(R.dimen.default_size_160_dp)
                    + this@DeadlineFragment.resources.getDimensionPixelSize(R.dimen.default_size_120_dp)
                    + requireContext().getStatusBarHeight()
                )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before bindViews because setupRecyclerView attaches this adapter; stable ids
        // tell RecyclerView that rows keep their ids across reloads.
        deadlineAdapter = DeadlineAdapter(
        ).apply { setHasStableIds(true) }

        bindViews(view)
        goToMultipleValidationRedirect()
        observeDeadlines()
    }

    private fun bindViews(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tvDeadlineBack)?.setupBackButton()

        view.findViewById<AppCompatTextView>(R.id.tvDeadlineTitle)?.setupTitle()

        view.findViewById<Button>(R.id.btnContinue)?.setupContinueButton()

        rvMonths = view.findViewById<RecyclerView>(R.id.rvMonths).apply { setupRecyclerView() }

        btnViewMonths =
            view.findViewById<Button>(R.id.btnViewMonths).apply { setupViewMonthsButton() }

        // Runs only after rvMonths and btnViewMonths are assigned, since it writes to both
        // lateinit fields. The list it loads still reaches the adapter after observeDeadlines
        // attaches, because LiveData delivers its latest value once a new observer becomes active.
        updateMonthsView()
    }

    private fun AppCompatTextView.setupBackButton() {
        setAccessibilityLabel()
        setAccessibilityButtonRole()
        setOnClickListener { navigateBackToHome() }
    }

    private fun AppCompatTextView.setupTitle() {
        setAccessibilityHeading()
    }

    private fun RecyclerView.setupRecyclerView() {
        adapter = deadlineAdapter
        layoutManager = LinearLayoutManager(requireActivity())
    }

    private fun Button.setupViewMonthsButton() {
        setOnClickListener {
            expanded = expanded.not()
            updateMonthsView()
        }
    }

    private fun Button.setupContinueButton() {
        setOnClickListener {
            // With no selection the save is skipped, but the click is still tracked and the screen
            // still closes.
            deadlineAdapter.getSelectedDeadline()?.let(::saveDeadline)
            trackButtonClick()
            navigateBackToHome()
        }
    }

    private fun saveDeadline(data: Deadline) {
        deadlineViewModel.saveDeadline(data)
    }

    private fun updateMonthsView() {
        // Reloads on every toggle so the options match the new state; the list arrives through the
        // observer set up in observeDeadlines.
        deadlineViewModel.loadDeadlines(expanded)

        btnViewMonths.text =
            if (expanded) {
                getString(R.string.deadline_button_view_less)
            } else {
                getString(R.string.deadline_button_view_more)
            }

        rvMonths.layoutParams =
            rvMonths.layoutParams.apply {
                // When expanded the list takes the precomputed height and scrolls inside it; when
                // collapsed it shrinks to fit its rows.
                height = if (expanded) expandedRvHeightSize else ViewGroup.LayoutParams.WRAP_CONTENT
            }
    }

    private fun observeDeadlines() {
        deadlineViewModel.getDeadlines().observe(viewLifecycleOwner) {
            deadlineAdapter.setDeadlines(it)
            scrollToLastMonth()
        }
    }

    private fun scrollToLastMonth() {
        // Scrolls only while expanded and visible; the == true check treats a null visibility
        // result as not visible.
        if (isFragmentVisible() == true && expanded) {
            rvMonths.smoothScrollToPosition(deadlineAdapter.itemCount)
            deadlineAdapter.notifyDataSetChanged()
        }
    }

    override fun handleBackPressed() {
        navigateBackToHome()
    }

    /**
     * Navigates home like handleBackPressed, then returns false to its caller.
     */
    fun onBackPressed(): Boolean {
        navigateBackToHome()
        return false
    }

    /**
     * Shared by the back button, both back-press hooks and Continue; the value sent under the home
     * key is always true.
     */
    private fun navigateBackToHome() {
        setNavigationResult(
            key = getString(R.string.navigation_component_back_to_home_v2_key_saved_state_handle),
            value = true
        )
    }

    companion object {
    }
}
