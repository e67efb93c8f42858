package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.daldadex.iti.features.openbankinguserconsent.R

/** The details of a consent that can only be renewed (an expired one): no ending of the sharing. */
class RenewConsentDetailsFragment : BaseReceiptDetailsFragment() {

    override fun getRenewActionId() = R.id.action_renewConsentDetailsFragment_to_renewConsentRedirectFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        endSharingButton.isVisible = false
    }
}
