/*
 * Subclasses supply only the renew action id. The base reads its five arguments lazily from the
 * Bundle that createArguments builds, under the same string-resource keys. In onViewCreated it
 * wires the views, observes the view model's details and starts the load. The end-sharing button
 * belongs to subclasses, which can use that protected field only after super.onViewCreated has
 * run.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.components.receiptview.ReceiptView
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment
import javax.inject.Inject

/**
 * The details of one consent (its status and voucher sections, as [viewModel] fetches them); when
 * the service allows it, renewing opens the renewal redirect, marked in [sessionRenewConsent] so the
 * "all ready" screen tells a renewal.
 */
abstract class BaseReceiptDetailsFragment : BaseCoreFragment(R.layout.obuc_fragment_receipt_details) {

    /**
     * Field-injected, so it must be set before onViewCreated, which uses it straight away.
     */
    @Inject
    lateinit var viewModel: ReceiptDetailsViewModel

    @Inject
    lateinit var sessionRenewConsent: SessionRenewConsent

    protected lateinit var endSharingButton: Button
    private lateinit var renewButton: Button

    /**
     * Each argument is read on first use, and requireArguments throws if the fragment has no
     * bundle. Missing values become "", so consentId and source reach the load as empty strings
     * rather than null. Only brandLogo stays nullable.
     */
    protected val consentId by lazy {
        requireArguments().getString(getString(R.string.navigation_component_args_consent_all_ready_consent_id)).orEmpty()
    }
    protected val source by lazy {
        requireArguments().getString(getString(R.string.navigation_component_args_receipt_status)).orEmpty()
    }
    protected val institutionName by lazy {
        requireArguments().getString(getString(R.string.navigation_component_args_receipt_details_institution_name)).orEmpty()
    }
    protected val institutionId by lazy {
        requireArguments().getString(getString(R.string.navigation_component_args_receipt_details_institution_id)).orEmpty()
    }
    protected val brandLogo by lazy {
        requireArguments().getString(getString(R.string.navigation_component_args_receipt_details_brand_logo))
    }

    /** The action from this screen to the renewal redirect. */
    @IdRes
    abstract fun getRenewActionId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = view.findViewById<View>(R.id.receiptDetailsLoading)
        val status = view.findViewById<TextView>(R.id.tvReceiptDetailsStatus)
        val error = view.findViewById<View>(R.id.tvReceiptDetailsError)
        val receipt = view.findViewById<ReceiptView>(R.id.receiptDetailsView)
        // Both buttons are assigned here, so a subclass must call super.onViewCreated before it
        // touches endSharingButton.
        endSharingButton = view.findViewById(R.id.btnEndSharing)
        renewButton = view.findViewById(R.id.btnRenewConsent)
        renewButton.setOnClickListener { renewConsent() }

        // Loading and error visibility follow every state, so a later success hides both. Only a
        // success fills the status and sections, shows renew when allowRenew is true, and enables
        // ending the sharing. An error leaves those views as they were.
        viewModel.getReceiptDetails().observe(viewLifecycleOwner) { state ->
            loading.isVisible = state is ResultLoading
            error.isVisible = state is ResultError
            if (state is ResultSuccess) {
                status.text = state.data.status
                receipt.setReceiptSections(state.data.toReceiptSections())
                renewButton.isVisible = state.data.allowRenew
                endSharingButton.isEnabled = true
            }
        }
        // Runs on every view creation, so coming back to this screen fetches the details again.
        viewModel.loadReceiptDetails(consentId, source)
    }

    private fun renewConsent() {
        // Set before navigating, so the flag is already true when the renewal screens read it.
        sessionRenewConsent.isFromRenewConsent = true
        // The arguments are built only when the navigation runs; a missing logo is passed as "".
        navigateToDestinationWithLazyArgs(getRenewActionId()) {
            RenewConsentRedirectFragment.createArguments(consentId, brandLogo.orEmpty(), requireContext())
        }
    }

    companion object {
        /** [source] is the side of the sharing the consent is on ("SENT" or "RECEIVED"). */
        fun createArguments(
            consentId: String,
            source: String,
            institutionName: String,
            institutionId: String,
            brandLogo: String?,
            context: Context
        ): Bundle = bundleOf(
            context.getString(R.string.navigation_component_args_consent_all_ready_consent_id) to consentId,
            context.getString(R.string.navigation_component_args_receipt_status) to source,
            context.getString(R.string.navigation_component_args_receipt_details_institution_name) to institutionName,
            context.getString(R.string.navigation_component_args_receipt_details_institution_id) to institutionId,
            context.getString(R.string.navigation_component_args_receipt_details_brand_logo) to brandLogo
        )
    }
}
