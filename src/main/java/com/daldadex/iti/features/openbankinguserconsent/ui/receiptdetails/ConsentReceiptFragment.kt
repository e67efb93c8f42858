/*
 * Shows the consent id and status it is given. createArguments stores both under the same
 * string-resource keys the view reads them from, so the two places must change together.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment

/** The receipt of a consent: the consent and the status it is shown under, as its callers hand them on. */
class ConsentReceiptFragment : BaseConsentFragment(R.layout.obuc_fragment_consent_receipt) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives a null text, which leaves the TextView empty instead of
        // failing.
        view.findViewById<TextView>(R.id.tvReceiptConsentId).text =
            requireArguments().getString(getString(R.string.navigation_component_args_consent_all_ready_consent_id))
        view.findViewById<TextView>(R.id.tvReceiptStatus).text =
            requireArguments().getString(getString(R.string.navigation_component_args_receipt_status))
    }

    companion object {
        /**
         * consentId may be null; bundleOf then stores a null string under its key.
         */
        fun createArguments(consentId: String?, status: String, context: Context): Bundle = bundleOf(
            context.getString(R.string.navigation_component_args_consent_all_ready_consent_id) to consentId,
            context.getString(R.string.navigation_component_args_receipt_status) to status
        )
    }
}
