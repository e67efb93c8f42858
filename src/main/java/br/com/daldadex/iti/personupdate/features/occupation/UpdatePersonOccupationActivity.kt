/*
 * Shows a searchable list of occupations, lets the user pick one and saves it through the view
 * model. onCreate builds the views first, then subscribes to the view model's LiveData, then
 * starts loading, so the adapter exists before any occupation list arrives. Tapping an item
 * enables Save and records the selection in the view model. Save calls sendUpdate, and its outcome
 * returns through updateCompleted, which shows a success dialog, or through failure, which the
 * observer maps to a dialog by failure type. Each change to the search text re-filters the
 * adapter, and the result switches between the list and the empty state and updates its
 * accessibility text.
 */
package br.com.daldadex.iti.personupdate.features.occupation

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.extension.observe
import br.com.daldadex.iti.personupdate.core.extension.observeEvent
import br.com.daldadex.iti.personupdate.core.extension.observeFailure
import br.com.daldadex.iti.personupdate.core.extension.observeLoading
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.customviews.SimpleTextWatcher
import br.com.daldadex.iti.personupdate.features.common.analytics.CommonAnalytics
import br.com.daldadex.iti.personupdate.features.common.router.UpdatePersonRouter
import br.com.daldadex.iti.personupdate.features.common.ui.BaseUpdatePersonActivity
import br.com.daldadex.iti.personupdate.features.occupation.analytics.UpdatePersonOccupationAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeButtonAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.pluralText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePersonOccupationActivity : BaseUpdatePersonActivity(R.layout.activity_update_occupation) {
    private val viewModel: UpdatePersonOccupationViewModel by viewModel()
    private val analytics: UpdatePersonOccupationAnalytics by inject()
    private val commonAnalytics: CommonAnalytics by inject()

    private val headerView: ItiHeaderView by lazy { findViewById<ItiHeaderView>(R.id.headerUpdateOccupation) }
    private val saveButton: AppCompatButton by lazy { findViewById<AppCompatButton>(R.id.saveButtonUpdateOccupation) }
    private val occupationListRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerViewUpdateOccupation) }
    private val searchInput: AppCompatEditText by lazy { findViewById<AppCompatEditText>(R.id.searchInputUpdateOccupation) }
    private val clearButton: AppCompatButton by lazy { findViewById<AppCompatButton>(R.id.updateOccupationClearButton) }
    private val progressBar: View by lazy { findViewById<View>(R.id.progressBarUpdateOccupation) }
    private val emptyStateView: View by lazy { findViewById<View>(R.id.ivEmptyStateUpdateOccupation) }

    /**
     * Assigned in setupRecyclerView; the occupations observer and the search watcher read it, so
     * reading it before setupViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var occupationAdapter: OccupationListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before subscribeUi because the occupations observer calls updateItems on the
        // adapter created here.
        setupViews()
        subscribeUi()

        analytics.trackOccupationChange()
        loadOccupations()
    }

    /**
     * Runs after the observers are registered in onCreate, so whatever init publishes reaches
     * subscribeUi's callbacks.
     */
    fun loadOccupations() {
        viewModel.init()
    }

    private fun subscribeUi() {
        with(viewModel) {
            observe(occupations) { occupations ->
                occupationAdapter.updateItems(occupations)
            }

            observe(updateCompleted) {
                showUpdateSuccess()
            }

            // Only InitFailure passes true to the system error dialog; every unmatched failure
            // uses the one-argument form. A biometry failure is tracked before its dialog opens.
            observeFailure(failure) { failure ->
                when (failure) {
                    is Failure.NoInternetConnection -> {
                        UpdatePersonRouter.showConnectionErrorDialog(this@UpdatePersonOccupationActivity)
                    }
                    is Failure.InitFailure -> {
                        UpdatePersonRouter.showSystemErrorDialog(this@UpdatePersonOccupationActivity, true)
                    }
                    is Failure.InvalidFacialBiometry -> {
                        analytics.trackBiometricError()
                        UpdatePersonRouter.showBiometryDisabledDialog(this@UpdatePersonOccupationActivity)
                    }
                    else -> {
                        UpdatePersonRouter.showSystemErrorDialog(this@UpdatePersonOccupationActivity)
                    }
                }
            }

            observeLoading(loading) { loading ->
                showLoading(loading)
            }

            // The event carries a Boolean, and only true opens the feature-disabled dialog; false
            // is ignored.
            observeEvent(completion) { featureDisabled ->
                if (featureDisabled) {
                    UpdatePersonRouter.showFeatureDisabledDialog(this@UpdatePersonOccupationActivity)
                }
            }
        }
    }

    private fun showUpdateSuccess() {
        analytics.trackOccupationConfirm()
        hideProgress()
        UpdatePersonRouter.showMessageDialog(this@UpdatePersonOccupationActivity,
            R.string.change_data_occupation_update_title,
            R.string.dialog_button_got_it)
    }

    private fun setupViews() {
        setupRecyclerView()
        setupButtons()
        setupSearch()
        setupHeader()
    }

    private fun setupHeader() {
        headerView.setIconLeftContentDescription(getString(R.string.back))
        // The header's back icon goes through setOnBackPressed so the back tap is tracked before
        // the activity handles back.
        headerView.setOnIconLeftClickListener { setOnBackPressed() }

        headerView.makeAccessible()
    }

    private fun setOnBackPressed() {
        commonAnalytics.trackBack("AlterarProfissao")
        onBackPressed()
    }

    private fun setupRecyclerView() {
        // Save is enabled on the first item tap and nothing here disables it again, even when a
        // later filter hides the chosen item.
        occupationAdapter = OccupationListAdapter {
            saveButton.isEnabled = true
            viewModel.selectOccupation(it)
        }

        // Called before the adapter is attached below; RecyclerView throws IllegalStateException
        // if stable ids are changed after observers are registered.
        occupationAdapter.setHasStableIds(true)

        with(occupationListRecyclerView) {
            layoutManager = LinearLayoutManager(this@UpdatePersonOccupationActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = occupationAdapter
        }
    }

    private fun setupButtons() {
        saveButton.apply {
            InstrumentationCallbacks.setOnClickListenerCalled(this) { onSaveClicked(it) }
            makeButtonAccessible()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(clearButton) { onClearClicked(it) }
    }

    private fun onSaveClicked(view: View) {
        commonAnalytics.trackContinue("AlterarProfissao")
        // No result is returned here; success comes back through updateCompleted and errors
        // through failure.
        viewModel.sendUpdate()
    }

    private fun onClearClicked(view: View) {
        analytics.trackOccupationDelete()
        // Clearing the text fires afterTextChanged with an empty string, which re-runs the filter.
        // The safe call covers a null text.
        searchInput.text?.clear()
    }

    private fun setupSearch() {
        searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // A new filter is created for every text change, and onFilterResult is passed as
                // the completion callback, so itemCount is read only after the adapter holds the
                // filtered items.
                occupationAdapter.createFilter().filter(editable.toString()) { onFilterResult() }
            }
        })
    }

    private fun onFilterResult() {
        val itemCount = occupationAdapter.itemCount
        // With zero matches the list is hidden and the empty state is shown and announced. Any
        // other count reverses the visibility.
        if (itemCount == 0) {
            occupationListRecyclerView.hide()
            emptyStateView.show()
            emptyStateView.announceForAccessibility(getString(R.string.results_not_found_message_for_accessibility))
        } else {
            emptyStateView.hide()
            occupationListRecyclerView.show()
        }

        // The count, the zero-result string and the plurals resource are all given to pluralText,
        // so the description matches the count: for example 0, or 3 items.
        occupationListRecyclerView.contentDescription = pluralText(
            itemCount,
            this,
            R.string.occupation_notfound_error,
            R.plurals.occupation_found_message
        )

        // Sent after the description changes so that accessibility services are notified of the
        // new text.
        occupationListRecyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }

    private fun showLoading(show: Boolean) {
        // Progress visibility follows each value from the loading observer; showUpdateSuccess also
        // calls hideProgress.
        progressBar.setVisible(show)
    }
}
