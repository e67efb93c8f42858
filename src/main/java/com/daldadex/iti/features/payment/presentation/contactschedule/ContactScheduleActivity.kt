/*
 * Shows a contact list with a search filter and returns the phone number the user picks to the
 * calling screen. onCreate sends a tracking event, builds the adapter around two view-model
 * callbacks, sets up the filter view and registers two observers before asking the view model to
 * load contacts. The `state` stream drives the progress bar, list filtering, empty-state toasts
 * and the final result. Showing or hiding the filter calls back into the view model, and its
 * `emptySearchEnabled` stream then slides the header off-screen or back through a shared
 * ConstraintSet.
 */
package com.daldadex.iti.features.payment.presentation.contactschedule

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAnimationListener
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.colorFrom
import com.daldadex.iti.core.extensions.consume
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.showToast
import com.daldadex.iti.core.observe
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.presentation.contactschedule.adapter.ContactScheduleAdapter
import com.daldadex.iti.features.payment.presentation.contactschedule.tracker.ContactScheduleAdobeTracker
import javax.inject.Inject

class ContactScheduleActivity : BaseCoreActivity(
    R.layout.activity_contact_schedule,
    true
), SearchFilterAnimationListener {

    // ========================================================================
    // DI
    // ========================================================================
    @Inject
    lateinit var viewModel: ContactScheduleViewModel

    // ========================================================================
    // TRACKING
    // ========================================================================
    @Inject
    lateinit var analytics: ContactScheduleAdobeTracker

    /**
     * Assigned in initAdapter. Both setupSearchFilter and observeStateView read it, so initAdapter
     * must run first or the lateinit access throws.
     */
    private lateinit var contactsAdapter: ContactScheduleAdapter

    // ========================================================================
    // BIND VIEW
    // ========================================================================
    private val rootView: ConstraintLayout by lazy { findViewById(R.id.rootView) }
    private val headerSchedule: HeaderSimpleView by lazy { findViewById(R.id.headerSchedule) }
    private val rvContacts: RecyclerView by lazy { findViewById(R.id.rvContacts) }
    private val searchFilterView: SearchFilterView by lazy { findViewById(R.id.searchFilterView) }
    private val progressContactsSchedule: ProgressBar by lazy { findViewById(R.id.pbContactsSchedule) }
    private val emptyState: ConstraintLayout by lazy { findViewById(R.id.gEmptyState) }

    // ========================================================================
    // CONSTRAINT
    // ========================================================================
    private val constraintSet: ConstraintSet by lazy {
        // Cloned from rootView on first use and then kept, so each updateConstraints call edits
        // the result of the previous one rather than the layout's original constraints.
        ConstraintSet().apply { clone(rootView) }
    }

    // ========================================================================
    // LIFECYCLE
    // ========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.track()

        // initAdapter must come before setupSearchFilter, because the filter view receives
        // contactsAdapter as its adapterListener.
        initAdapter()

        setupSearchFilter()
        observeStateView()
        observeAnimateSearch()

        // Both observers are registered before loading starts.
        viewModel.loadContacts()
    }

    // ========================================================================
    // SEARCH LISTENER
    // ========================================================================
    private fun updateConstraints(block: ConstraintSet.() -> Unit) {
        constraintSet.apply(block)

        // The delayed transition has to begin before applyTo so the constraint change is recorded
        // and animated with the change-bounds transition. Calling it afterwards would make the
        // header jump without animating.
        TransitionManager.beginDelayedTransition(rootView, getChangeBounds())

        constraintSet.applyTo(rootView)
    }

    /**
     * Enabling empty search in the view model changes `emptySearchEnabled`, which
     * observeAnimateSearch turns into the header moving off-screen.
     */
    override fun onShowFilter() = viewModel.enableEmptySearch()

    override fun onHideFilter() {
        // Accessibility focus returns to the header's back button once the filter closes.
        headerSchedule.backButton.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )

        viewModel.disableEmptySearch()
    }

    // ========================================================================
    // PRIVATE
    // ========================================================================
    private fun initAdapter() {
        contactsAdapter = ContactScheduleAdapter(
            viewModel::filterContacts,
            viewModel::selectPhone
        )

        rvContacts.adapter = contactsAdapter
    }

    private fun setupSearchFilter() {
        searchFilterView.setup(
            animationListener = this,
            adapterListener = contactsAdapter,
            hintFilter = getString(R.string.search_name_or_number)
        )

        // The accent filter color is applied for every entity type except the one whose character
        // equals PJ's.
        if (SessionUtil.entityType() != EntityType.PJ.character) {
            searchFilterView.setFilterContentColor(colorFrom(R.color.colorAccent))
        }
    }

    // ========================================================================
    // VIEW MODE
    // ========================================================================
    private fun observeStateView() = observe(viewModel.state, this) {
        when (it) {
            is ContactScheduleState.Loading -> {
                progressContactsSchedule.setVisible(it.loading)
            }

            is ContactScheduleState.FilterContacts -> {
                // Runs the adapter's own Filter with the search text coming from state.
                contactsAdapter.filter.filter(it.search)
            }

            is ContactScheduleState.EmptyState -> {
                // A visible empty state shows the no-results message. Otherwise the toast uses
                // countItems both to pick the plural form and as the format argument. For example,
                // 1 gives the singular text and 3 gives the plural text containing "3".
                if (it.visible) {
                    showToast(getString(R.string.msg_empty_state_search))
                } else {
                    showToast(
                        resources.getQuantityString(
                            R.plurals.acs_items_found,
                            it.countItems,
                            it.countItems
                        )
                    )
                }

                emptyState.setVisible(it.visible)
            }

            is ContactScheduleState.SelectedPhone -> {
                // The number goes back under the "phone_selected" key, and RESULT_OK followed by
                // finish hands it to whoever started this activity.
                val intent = Intent().apply {
                    putExtra("phone_selected", it.phone)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }.consume()
    }

    /**
     * The value is `emptySearchEnabled`, even though the parameter is named isDisabled. When it is
     * true, the header's TOP constraint is cleared and its BOTTOM is tied to the parent's TOP,
     * which places it just above the screen.
     */
    private fun observeAnimateSearch() = observe(viewModel.emptySearchEnabled, this) { isDisabled ->
        if (isDisabled) {
            // Moves the header above the screen's top edge
            updateConstraints {
                clear(headerSchedule.id, ConstraintSet.TOP)
                connect(
                    headerSchedule.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP
                )
            }
        } else {
            updateConstraints {
                // Removes the bottom-to-parent-top link that held the header off-screen.
                clear(headerSchedule.id, ConstraintSet.BOTTOM)
            }
        }
    }
}
