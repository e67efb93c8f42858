/*
 * The end-sharing button opens TerminateConsentSharingDialog with the consent's id, side and
 * institution, and passes this fragment as the listener. The dialog later calls revokeResult,
 * which picks the success or error texts through the view model, announces the title for
 * accessibility, and navigates to the after-revocation screen with that outcome. The button's
 * listener is set after super.onViewCreated, because that is where the base assigns
 * endSharingButton.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails

import android.os.Bundle
import android.view.View
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OnRevokeConsentListener
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.TerminateConsentArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.BaseReceiptDetailsFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel
import javax.inject.Inject

/**
 * The details of an active consent: ending its sharing asks first (the end-of-sharing sheet), then
 * tells the outcome and shows the after-revocation screen.
 */
internal class CloseConsentDetailsFragment : BaseReceiptDetailsFragment(), OnRevokeConsentListener {

    /** The renewal itself runs on the renewal redirect this screen opens. */
    @Inject
    lateinit var renewViewModel: RenewConsentRedirectViewModel

    override fun getRenewActionId() = R.id.action_closeConsentDetailsFragment_to_renewConsentRedirectFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        endSharingButton.setOnClickListener {
            // Shown in the child fragment manager under a fixed tag, so the sheet is tied to this
            // fragment.
            TerminateConsentSharingDialog.newInstance(
                TerminateConsentArgs(consentId, source, institutionName), this, requireContext()
            ).show(childFragmentManager, TERMINATE_SHARING_TAG)
        }
    }

    /**
     * The institution name comes from the dialog's call, not from this screen's argument. The flag
     * passed on is information.isSuccess, which equals isSuccess for both the success and error
     * values.
     */
    override fun revokeResult(isSuccess: Boolean, institutionName: String) {
        val information = viewModel.getInformationConsentExclude(isSuccess)
        // view is null once the view is destroyed; the announcement is then skipped, but
        // navigation still runs.
        view?.announceForAccessibility(getString(information.title))
        navigateToDestinationWithLazyArgs(R.id.action_closeConsentDetailsFragment_to_postRevokeOperationFragment) {
            PostRevokeOperationFragment.createArguments(
                consentId, information.isSuccess, institutionName, institutionId, brandLogo, requireContext()
            )
        }
    }

    companion object {
        const val TERMINATE_SHARING_TAG = "TerminateConsentSharingDialog"
    }
}
