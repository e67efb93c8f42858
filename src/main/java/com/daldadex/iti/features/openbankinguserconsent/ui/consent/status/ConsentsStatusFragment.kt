/*
 * Lists the outcome of each consent draft and sends the user on from that list. On view creation
 * the fragment binds its views, attaches one ConsentStatusAdapter to the recycler, wires the click
 * handlers, asks the injected view model to load drafts and then observes those drafts to fill the
 * adapter. The adapter's callbacks choose the next screen. A success opens the receipt with the
 * draft id, and a failure opens the institution redirect with the draft and brand ids. The close
 * button, the go-to button and back press all call finishFlow.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment
import com.elrerix.itibutton.ItiButton
import javax.inject.Inject

class ConsentsStatusFragment : BaseConsentFragment(R.layout.fragment_consents_status) {

    @Inject
    lateinit var viewModel: ConsentStatusViewModel

    private lateinit var closeButton: AppCompatButton
    private lateinit var textTitleStatus: AppCompatTextView
    private lateinit var goToButton: ItiButton
    private lateinit var recyclerConsents: RecyclerView

    /**
     * This single adapter instance is shared by the recycler, the success and failure callbacks
     * and the drafts observer.
     */
    private lateinit var consentStatusAdapter: ConsentStatusAdapter

    /**
     * The order matters because the later steps read lateinit fields. They fail with
     * UninitializedPropertyAccessException unless bindViews and setupAdapter run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setupAdapter()
        setupRecyclerView()
        setupListeners()
        observeDraftState()
        observeConsents()
        setupAccessibility()
    }

    /**
     * Back press leaves through finishFlow, the same action as both buttons.
     */
    override fun handleBackPressed() {
        finishFlow()
    }

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.buttonCloseOfConsentsStatus)
        textTitleStatus = view.findViewById(R.id.textTitleStatus)
        goToButton = view.findViewById(R.id.buttonGoToOfConsentStatus)
        recyclerConsents = view.findViewById(R.id.recyclerOfConsentsStatus)
    }

    private fun setupAdapter() {
        consentStatusAdapter = ConsentStatusAdapter()
    }

    private fun setupRecyclerView() {
        bindAdapterToRecycler()
    }

    private fun bindAdapterToRecycler() {
        recyclerConsents.adapter = consentStatusAdapter
    }

    private fun setupListeners() {
        setupCloseButton()
        setupGoToButton()
        setupAdapterCallbacks()
    }

    private fun setupCloseButton() {
        closeButton.setOnClickListener { finishFlow() }
    }

    private fun setupGoToButton() {
        goToButton.setOnClickListener { finishFlow() }
    }

    private fun setupAdapterCallbacks() {
        // A success reports only the draft id, while a failure also carries the brand id needed by
        // the redirect screen.
        consentStatusAdapter.setOnSuccess { draftId ->
            showConsentReceipt(draftId)
        }

        consentStatusAdapter.setOnFail { draftId, brandId ->
            goToInstitutionRedirect(draftId, brandId)
        }
    }

    /**
     * This triggers the draft load before observeConsents registers its observer, and then sets
     * the button label.
     */
    private fun observeDraftState() {
        loadStatus()

        // If the view model returns a consent id such as "X", the label is go_to_context formatted
        // with "X". If it returns null, the label is go_back_to_open_finance.
        goToButton.text = viewModel.getConsentId()?.let {
            getString(R.string.go_to_context, it) ?: getString(R.string.go_back_to_open_finance)
        } ?: getString(R.string.go_back_to_open_finance)
    }

    private fun loadStatus() {
        viewModel.loadDrafts()
    }

    private fun observeConsents() {
        // Scoping the observer to viewLifecycleOwner ends the subscription when the fragment's
        // view is destroyed. Each emitted list is handed to addItems.
        viewModel.getDrafts().observe(viewLifecycleOwner) {
            consentStatusAdapter.addItems(it)
        }
    }

    private fun setupAccessibility() {
        // The title takes focus first so that a screen reader starts with the status. The close
        // button then gets a spoken label.
        requestAccessibilityFocus(textTitleStatus)
        closeButton.contentDescription = getString(R.string.close)
        closeButton.focusAccessibility()
    }

    private fun goToInstitutionRedirect(
        draftId: String,
        brandId: String
    ) {
        // The arguments are built inside a lambda, so requireContext runs only when the lambda is
        // invoked. It throws IllegalStateException if the fragment is detached by then.
        navigateToDestinationWithLazyArgs(
            destinationId = R.id.action_consentsStatusFragment_to_institutionRedirectFragment,
            argument = {
                InstitutionRedirectFragment.createArguments(
                    draftId,
                    brandId,
                    requireContext()
                )
            }
        )
    }

    private fun showConsentReceipt(draftId: String) {
        navigateToDestinationWithLazyArgs(
            destinationId = R.id.action_consentsStatusFragment_to_consentReceiptFragment,
            argument = {
                ConsentReceiptFragment.createArguments(
                    draftId,
                    FLOW_ORIGIN,
                    requireContext()
                )
            }
        )
    }

    private companion object {
        /**
         * Origem do fluxo para a tela de recibo de consentimento.
         */
        private const val FLOW_ORIGIN = "RECEIVED"
    }
}
