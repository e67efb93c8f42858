/*
 * Shows a list of consent drafts with a loading spinner and an error view, and sends each tapped
 * draft either to the institution redirect or to the receipt details, depending on its status.
 * onViewCreated binds the views first, then registers the draft observer, attaches the adapter and
 * retry action, and finally shows the spinner. Each draft list that arrives through LiveData hides
 * the spinner and shows either the list or the error view. The system back press and the back
 * button both leave the screen with a refresh result. The later button calls the view model and
 * then reacts to its consent status by opening the credit profile flow or finishing the flow.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.draft

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileApp
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import com.google.android.material.button.MaterialButton
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.invisible
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingConsentDraftAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.createLazyObserver
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateBack
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.setNavigationResult
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.adapter.DraftAdapter
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.adapter.DraftItemDecoration
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import javax.inject.Inject

class ConsentDraftFragment :
    BaseConsentFragment(
        R.layout.fragment_consent_draft
    ),
    OpenBankingConsentDraftAnalytics {

    @Inject
    lateinit var viewModel: ConsentDraftViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: draftList, errorView and loadingDraftsList are lateinit, and the later
        // setup calls read them, so any earlier access would throw
        // UninitializedPropertyAccessException.
        bindViews(view)
        observeDraftItems()
        setupDraftList(draftList)
        setupErrorView(errorView)
        observeDraftState()
    }

    private fun bindViews(view: View) =
        view.run {
            errorView = findViewById(R.id.listErrorView)
            draftList = findViewById(R.id.rvConsentsDraftList)
            loadingDraftsList = findViewById(R.id.loadingDraftsList)

            // The safe calls skip any of these views that the layout does not contain, instead of
            // failing.
            findViewById<AppCompatTextView>(R.id.txtRedirectDescription)?.setupAccessibility()
            findViewById<AppCompatButton>(R.id.renewBackButton)?.setupBackButton()
            findViewById<MaterialButton>(R.id.btnActionLater)?.apply { setupLaterButton() }
        }

    private fun AppCompatButton.setupBackButton() {
        focusAccessibility()
        setOnClickListener {
            goToMultipleValidationRedirect()
        }
    }

    /**
     * Back presses share the back button's path, so both leave the screen with the same refresh
     * result.
     */
    override fun handleBackPressed() {
        goToMultipleValidationRedirect()
    }

    // Leaves the screen and asks the previous destination to refresh its institutions
    override fun goToMultipleValidationRedirect() {
        navigateBack()
        setNavigationResult(
            getString(R.string.navigation_component_refresh_financial_institution_key_saved_state_handle),
            true
        )
    }

    private fun MaterialButton.setupLaterButton() {
        setOnClickListener {
            viewModel.onLaterPressed()
            // This drops every consentStatus observer held by the view lifecycle before adding a
            // new one, so repeated taps do not stack observers and run onConsentStatusChanged
            // several times for one change.
            viewModel.consentStatus.removeObservers(viewLifecycleOwner)
            viewModel.consentStatus.observe(viewLifecycleOwner) { status ->
                onConsentStatusChanged(status)
            }
        }
    }

    private fun onConsentStatusChanged(status: String?) {
        // Only the exact string "CREDIT_PROFILE" opens the credit profile screen; null or any
        // other value ends the flow through finishFlow.
        if (status == "CREDIT_PROFILE") {
            viewModel.clearConsentStatus()
            startActivity(
                CreditProfileApp.getRoute()
                    .getCreditProfileIntent(
                        requireContext(),
                        "credit_card_onboard"
                    )
            )
            // The host activity is finished right after the credit profile intent starts, so this
            // flow does not stay behind it.
            requireActivity().finish()
        } else {
            finishFlow()
        }
    }

    private lateinit var draftList: RecyclerView

    private fun setupDraftList(rv: RecyclerView) {
        // The early return stops the listener and the DraftItemDecoration from being added twice
        // to a RecyclerView that already has an adapter.
        if (rv.adapter != null) return
        draftAdapter.setOnDraftAction(::onDraftActionListener)
        rv.adapter = draftAdapter
        rv.addItemDecoration(DraftItemDecoration())
    }

    private fun onDraftActionListener(
        model: DraftItemModel
    ) {
        // PENDING and FAIL drafts reopen the institution redirect with draftId and brandId;
        // SUCCESS drafts open the receipt for their consentId.
        when (model.status) {
            ConsentDraftStatus.PENDING, ConsentDraftStatus.FAIL ->
                continueToConsentValidationRedirect(model)

            ConsentDraftStatus.SUCCESS -> goToConsentReceiptDetails(model.consentId)
        }
    }

    private lateinit var errorView: ItiLoadingErrorView

    private fun setupErrorView(view: ItiLoadingErrorView) {
        // Retry swaps the error view for the spinner; the next draftItems value goes through
        // bindDraftItemsData, which hides the spinner again.
        view.setRetry {
            errorView.gone()
            loadingDraftsList.visible()
            viewModel.retryLoad()
        }
    }

    private fun observeDraftItems() {
        viewModel.draftItems.observe(viewLifecycleOwner, draftItemsObserver)
    }

    /**
     * The adapter is a fragment field, so it outlives a destroyed view and is attached again to
     * the new RecyclerView.
     */
    private val draftAdapter by lazy { DraftAdapter() }

    private fun bindDraftItemsData(items: List<DraftItemModel>?) {
        loadingDraftsList.gone()

        when {
            // A null list and an empty list are handled alike: the list goes invisible (keeping
            // its space), and the error view is shown and given accessibility focus.
            items.isNullOrEmpty() -> {
                draftList.invisible()
                errorView.visible()
                errorView.focusAccessibility()
            }

            else -> {
                draftAdapter.submitList(items)
                draftList.visible()
            }
        }
    }

    private fun goToConsentReceiptDetails(consentId: String?) {
        navigateToDestinationWithLazyArgs(R.id.action_consentDraftFragment_to_consentReceiptFragment) {
            ConsentReceiptFragment.createArguments(
                consentId,
                "RECEIVED",
                requireContext()
            )
        }
    }

    private fun continueToConsentValidationRedirect(
        model: DraftItemModel
    ) {
        navigateToDestinationWithLazyArgs(R.id.action_consentDraftFragment_to_institutionRedirectFragment) {
            InstitutionRedirectFragment.createArguments(
                model.draftId,
                model.brandId,
                requireContext()
            )
        }
    }

    /**
     * Delegated property: the observer wrapping bindDraftItemsData is first read in
     * observeDraftItems, and the same instance is reused every time observation is registered.
     */
    private val draftItemsObserver by createLazyObserver(::bindDraftItemsData)

    private lateinit var loadingDraftsList: ProgressBar

    /**
     * The drafts' sending state is observed by the base screen; here the list shows its spinner until
     * the first drafts arrive (bindDraftItemsData hides it).
     */
    private fun observeDraftState() {
        // This runs after the observer is registered, but LiveData delivers values only once the
        // view lifecycle is started, so the spinner stays visible until the first drafts are
        // bound.
        loadingDraftsList.visible()
    }

    companion object
}
