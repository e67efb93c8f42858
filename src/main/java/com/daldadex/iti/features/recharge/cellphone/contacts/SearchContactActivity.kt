/*
 * Shows a contact search screen. It loads contacts through the injected view model, filters them
 * with a SearchFilterView and returns the chosen phone number to the caller. Observation starts in
 * onStart and loading is requested in onResume. Each successful load refills the adapter and
 * re-runs the current filter text. The filter view and the adapter call back into this activity.
 * It switches between the results group, the empty-state text and the empty-state group, and
 * announces the result count for accessibility. Selecting a contact sets an OK result carrying the
 * number, passes the contact to the view model and finishes.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import br.com.daldadex.iti.sdk.customviews.search.SearchClearAction
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAnimationListener
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterView

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announce
import com.daldadex.iti.core.extensions.dp
import com.daldadex.iti.core.extensions.setLoading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.setupRecycler
import com.daldadex.iti.core.observeState
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.features.recharge.RechargeAdobeTracker

import javax.inject.Inject

import com.daldadex.iti.features.cellphone.R
import kotlinx.android.synthetic.main.activity_search_contact.*

class SearchContactActivity:BaseCoreActivity(
    R.layout.activity_search_contact,
    true
),SearchContactsListener, SearchFilterAnimationListener, SearchClearAction, ContactAdapterListener, RechargeAdobeTracker {

    @Inject
    lateinit var viewModel: ContactViewModel

    // Set when the search button has been re-anchored to the parent's bottom.
    // resetSearchButtonState checks it so the constraint change and its transition run only when
    // the state actually changes.
    private var buttonRaised = false

    // Cloned from clSearchContacts on first access, so it holds the layout as it stands at that
    // moment. Later constraint edits accumulate on this same set before each applyTo.
    private val constraintSet: ConstraintSet by lazy {
        ConstraintSet().apply { clone(clSearchContacts) }
    }

    // A single ChangeBounds instance is shared by every delayed transition that animates the
    // button's constraints.
    private val boundsTransition = ChangeBounds()

    private lateinit var localContactsAdapter: SearchContactAdapter

    private var adapterInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        // Registered here because onStart always precedes onResume, so the observer exists before
        // loadContacts is requested.
        observeContacts()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so contacts are requested again each time the screen returns to
        // the foreground.
        viewModel.loadContacts()
    }

    private fun setupViews() {
        setStatusBarColor(R.color.white_FFFFFF)
        localContactsAdapter = SearchContactAdapter(
            this,
            this
        )

        // The button hides itself on tap. Results are revealed only when the adapter already holds
        // contacts; otherwise the screen is left as it is.
        btSearchContacts.setOnClickListener {
            btSearchContacts.setVisible(false)

            if (localContactsAdapter.hasContacts())
                onResultsShown()

        }

        // Filter input goes to the adapter, while this activity receives the clear and animation
        // callbacks.
        searchFilterView.setup(
            clearAction = this,
            animationListener = this,
            adapterListener = localContactsAdapter,
            hintFilter = getString(R.string.hint_search_filter_contact)
        )

        // Forces plain text input on the filter field, whatever input type it had before.
        searchFilterView.etFilter.inputType = InputType.TYPE_CLASS_TEXT
        searchFilterView.etFilter.requestFocus()

        searchFilterView.applyAnimationState(SearchFilterView.AnimationState.SHOW)
    }


    private fun observeContacts() {

        // On success, the list is shown and refilled before the loader is hidden. On error, only
        // the loader is hidden and the list is left untouched.
        viewModel.contacts.observeState(this) {
            when (it) {
                is StateLoading -> lvContacts.setLoading(true)
                is StateSuccess -> {
                    rvContacts.setVisible(true)
                    showContacts(it.data)
                    lvContacts.setLoading(false)
                }
                is StateError -> {
                    lvContacts.setLoading(false)
                }
                else -> Unit
            }
        }
    }


    //region Contact Actions
    private fun showContacts(contacts: List<ContactBO>) {
        searchFilterView.etFilter.requestFocus()

        rvContacts.setVisible(true)

        if(!adapterInitialized) {
            rvContacts.setupRecycler(this, localContactsAdapter)
            rvContacts.isNestedScrollingEnabled = false
        }

        // Replacing the data and then searching with the current filter text keeps a typed query
        // applied after a reload, such as the one each onResume triggers.
        localContactsAdapter.setContacts(contacts)
        localContactsAdapter.search(searchFilterView.getFilterText())
    }


    override fun onResultsShown() {
        // runOnUiThread runs at once when already on the main thread and posts otherwise. The
        // callback may therefore arrive from any thread while the view updates still happen on the
        // main thread.
        runOnUiThread {
            buttonRaised = false
            tvSearchEmptyState.setVisible(false)
            gEmptyState?.setVisible(false)
            gResultLocalContacts.setVisible(true)
            // The adapter's current item count picks the plural form and fills in the number. For
            // example, 3 contacts announce the plural form formatted with 3.
            announce(
                resources.getQuantityString(
                    R.plurals.acs_itens_found, localContactsAdapter.itemCount,
                    localContactsAdapter.itemCount
                )
            )
        }
    }

    // As soon as the filter appears, results are hidden and the empty-state text is shown, and
    // zero items is announced before any search has run.
    override fun onShowFilter() {
        hideResultsGroup()
        gResultLocalContacts.setVisible(false)

        // para mostrar o empty state imediatamente:
        // - Oculta os resultados
        // - Mostra o tvSearchEmptyState
        // - Anuncia via TalkBack

        tvSearchEmptyState.visibility = View.VISIBLE
        gResultLocalContacts.visibility = View.GONE

        // Anuncia via TalkBack
        announce(resources.getQuantityString(R.plurals.acs_itens_found, 0, 0))
    }


    private fun enableSearchButton() {
        hideResultsGroup()
        tvSearchEmptyState.setVisible(false)

        btSearchContacts.apply {
            setVisible(true)
            isEnabled = true
        }
    }

    private fun raiseSearchButton() {
        hideResultsGroup()
        tvSearchEmptyState.setVisible(false)

        btSearchContacts.apply {
            isEnabled = false

            if (!buttonRaised) {
                buttonRaised = true
                constraintSet.apply {
                    clear(btSearchContacts.id, ConstraintSet.TOP)
                    connect(btSearchContacts.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16.dp)
                }
                TransitionManager.beginDelayedTransition(clSearchContacts, boundsTransition)
                constraintSet.applyTo(clSearchContacts)
            }
        }
    }

    // Unlike onShowFilter, this shows the nullable empty-state group instead of the empty-state
    // text and announces zero items.
    override fun onNoResults() {
        tvSearchEmptyState.setVisible(false)
        gResultLocalContacts.setVisible(false)
        gEmptyState?.setVisible(true)
        this.announce(resources.getQuantityString(R.plurals.acs_itens_found, 0, 0))
    }

    override fun onClear() {
        // Nada aqui por enquanto na clear
    }

    // Returns the screen to its pre-search state when filtering starts: results and list hidden,
    // button disabled and empty-state text shown.
    private fun resetSearchButtonState() {
        hideResultsGroup()

        btSearchContacts.apply {
            isEnabled = false

            if (buttonRaised) {
                buttonRaised = false
                // Devolve o botão para baixo do layout, fora da tela
                constraintSet.apply {
                    clear(btSearchContacts.id, ConstraintSet.BOTTOM)
                    // The bottom constraint is cleared first so the button is not held between two
                    // anchors. Anchoring its top to the parent's bottom then places it below the
                    // visible layout.
                    connect(btSearchContacts.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                // beginDelayedTransition must come before applyTo so the change is animated with
                // boundsTransition instead of applied instantly.
                TransitionManager.beginDelayedTransition(clSearchContacts, boundsTransition)
                constraintSet.applyTo(clSearchContacts)
            }
        }

        rvContacts.setVisible(false)
        tvSearchEmptyState.setVisible(true)
        gEmptyState?.setVisible(false)
    }

    override fun onHideFilter() {
        // Hiding the filter leaves the screen by delegating to back navigation.
        onBackPressed()
    }
    //endregion

    private fun hideResultsGroup() {
        gResultLocalContacts.setVisible(false)
    }

    //region Search Filter Implementation
    override fun onFilterStarted() {
        // Uses runOnUiThread for the same reason as onResultsShown.
        runOnUiThread {

            resetSearchButtonState()
        }
    }
    //endregion

    //region Contact Selection
    override fun returnSelectedContact(contactBO: ContactBO,cellPhone: String) {
        // Only the number goes into the result, under the key CELL_PHONE; the contact object
        // itself goes only to the view model.
        val intent = Intent().apply {
            putExtra("CELL_PHONE", cellPhone)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        // setResult runs before finish so the result is set when the activity finishes.
        setResult(Activity.RESULT_OK, intent)

        viewModel.selectContact(contactBO)
        finish()
    }

    companion object

}
