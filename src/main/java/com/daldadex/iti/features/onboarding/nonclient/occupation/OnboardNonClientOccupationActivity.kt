/*
 * Shows a searchable list of occupations during non-client onboarding and returns the chosen one
 * to the calling screen. The view model's occupation list state fills the adapter. Typing in the
 * filter field runs the adapter's filter, and its completion callback switches between the list
 * and an empty-state group and announces the match count for accessibility. The recycler view is
 * bound to the adapter on every resume. Picking a row sets the result with the occupation in an
 * extra and finishes the activity.
 */
package com.daldadex.iti.features.onboarding.nonclient.occupation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.extensions.showErrorScreen
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.extensions.announce
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.invisible
import com.daldadex.iti.core.extensions.shouldShowErrorScreen
import com.daldadex.iti.core.extensions.toQuantityString
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.occupation.OccupationVO
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationListAdapter
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationListListener
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel
import com.elrerix.icon.ItiIcon
import javax.inject.Inject

class OnboardNonClientOccupationActivity : BaseOnboardNonClientActivity(), OnboardOccupationListListener {

    companion object {
        /**
         * This is the result code the caller receives when an occupation was picked. It is passed
         * to setResult in place of RESULT_OK, so callers must check for this exact value.
         */
        const val RESULT_VALID_OCCUPATION = 400
    }

    @Inject
    lateinit var viewModel: OnboardOccupationViewModel

    /**
     * The adapter is built with this activity as its listener, so row selections reach
     * onOccupationSelected below.
     */
    private val adapter = OnboardOccupationListAdapter(this)

    private val etOnboardFilterOccupation by lazy { findViewById<EditText>(R.id.etOnboardfilterOccupationNonClient) }
    private val rvOnbListSearch by lazy { findViewById<RecyclerView>(R.id.rvOnboardListSearch) }
    /**
     * The clear icon is looked up as nullable, so every use goes through a safe call and is
     * skipped when the layout has no view with this id.
     */
    private val rightIconSearchView by lazy { findViewById<ItiIcon?>(R.id.cleanIcon) }
    private val leftIconSearchView by lazy { findViewById<ItiIcon>(R.id.searchIcon) }
    private val gEmptyState by lazy { findViewById<ConstraintLayout>(R.id.gEmptyState) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews registers the observer and starts the load before the text watcher exists, so
        // searches filter whatever items have arrived by then.
        setupViews()
        setupSearchWatcher()
    }

    override fun onResume() {
        super.onResume()
        inflateContent()
    }

    override fun getLayoutResId() = R.layout.activity_onboard_search_occupation_non_client

    private fun setupViews() {
        setupNonClientHeader(R.string.title_change_data_occupation, false)
        setupObservers()
        adapter.setSelectable(true)
        // This sets the starting icon state before any typing: the search icon shows and the clear
        // icon hides while the field is empty.
        updateSearchIcons(etOnboardFilterOccupation)
        setupClearIconClick()
        loadOccupations()
    }

    private fun loadOccupations() {
        viewModel.loadOccupationList()
    }

    private fun setupSearchWatcher() {
        etOnboardFilterOccupation.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateSearchIcons(etOnboardFilterOccupation)

                // The lambda runs after filtering completes, so the visibility check and the
                // announced count use the filtered result rather than the state before the call.
                adapter.getFilter().filter(editable.toString()) {
                    updateResultsVisibility(editable)
                    // Clearing the field still updates visibility but announces nothing.
                    if (editable.isNotEmpty()) {
                        // The count of filtered items goes through toQuantityString with a
                        // not-found string and a found plural. Which text applies for a given
                        // count is decided inside that extension.
                        announceSearchText(
                            adapter.filteredEmptyAmount.toQuantityString(
                                this@OnboardNonClientOccupationActivity,
                                R.string.acs_occupation_notfound,
                                R.plurals.acs_occupation_found
                            )
                        )
                    }
                }
            }
        })
    }

    private fun updateResultsVisibility(s: Editable) {
        // The empty state appears only when the filter yields no rows and the query is non-empty.
        // An empty query always shows the list, even if no items were loaded.
        if (adapter.isFilteredEmpty() && s.isNotEmpty()) {
            rvOnbListSearch.gone()
            gEmptyState.apply {
                visible()
                announce(this.getString(R.string.msg_empty_state_search))
            }
        } else {
            rvOnbListSearch.visible()
            gEmptyState.gone()
        }
    }

    private fun updateSearchIcons(searchView: EditText) {
        if (searchView.text.isEmpty()) {
            leftIconSearchView.visible()
            rightIconSearchView?.gone()
        } else {
            leftIconSearchView.invisible()
            rightIconSearchView?.apply {
                visible()
                contentDescription = this.getString(R.string.acs_clear_search_view_button)
                applyClearIconColor()
            }
        }
    }

    private fun announceSearchText(text: String) {
        etOnboardFilterOccupation.announce(text)
    }

    private fun applyClearIconColor() {
        rightIconSearchView?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.grey_dark_cc_2A2A2A
            )
        )
    }

    private fun setupClearIconClick() {
        rightIconSearchView?.setOnClickListener {
            // Clearing the text fires afterTextChanged, which resets the icons and reruns the
            // filter with an empty query.
            etOnboardFilterOccupation.text.clear()
        }
    }

    private fun setupObservers() {
        // On success the adapter items are replaced with the loaded occupations. On error the
        // error screen appears only when shouldShowErrorScreen allows it. Other states are
        // ignored.
        viewModel.getOccupationListState().observeChanges(this) { state ->
            when (state) {
                is StateSuccess -> adapter.updateItems(state.data.occupations)
                is StateError -> {
                    if (state.error.shouldShowErrorScreen()) {
                        showErrorScreen()
                    }
                }
                else -> Unit
            }
        }
    }

    private fun inflateContent() = rvOnbListSearch.run {
        layoutManager = LinearLayoutManager(this@OnboardNonClientOccupationActivity)
        itemAnimator = DefaultItemAnimator()
        // The adapter is qualified with the activity because, inside run, the bare name adapter
        // refers to the RecyclerView's own property.
        adapter = this@OnboardNonClientOccupationActivity.adapter
        // The list takes focus itself only when none of its children want it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun onOccupationSelected(occupation: OccupationVO) {
        setResult(
            RESULT_VALID_OCCUPATION,
            Intent().apply {
                // Callers read the selected OccupationVO under the key "bundleOccupation".
                putExtra("bundleOccupation", occupation)
            }
        )
        finish()
    }

    override fun getScreenName() = "Profissao:detalhe"
}
