/*
 * Reads the ReissueViewData parcelable stored under "ReissueReasonSelected" from the activity's
 * current intent on each call.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData

internal class ReissueReasonLookup(
    private val activity: CreditCardPhysicalAddressConfirmationActivity
) : Function0<ReissueViewData?> {
    /**
     * Returns null when the intent has no extra under this key, so callers must handle the absent
     * case.
     */
    override fun invoke(): ReissueViewData? =
        activity.intent.getParcelableExtra<ReissueViewData>("ReissueReasonSelected")
}
