package com.daldadex.iti.features.receive.presentation.contactlist.batchcharge

import android.content.Intent
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.domain.model.contacts.ContactErrorListVO
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity

/**
 * Confirms one charge of the same value to each chosen contact. When the backend refuses some of
 * them, the partial error screen lists those contacts (its resend button comes back here).
 */
class BatchChargeConfirmationActivity : SimpleChargeConfirmationActivity() {

    override fun confirmationTitle(): String =
        getString(R.string.receive_charge_people, chargeInfo.receivers.size)

    override fun onChargeError(error: Throwable) {
        val refused = viewModel.mapBackendErrors(error).map { it.bankAccountBO }
        val contacts = chargeInfo.receivers.filter { it.holderInfo.bankAccountBO in refused }
        if (contacts.isEmpty()) {
            super.onChargeError(error)
        } else {
            startActivityForResult(
                Intent(this, BatchChargePartialErrorActivity::class.java)
                    .putExtra("CONTACT_ERROR_LIST_INTENT_BUNDLE", ContactErrorListVO(contacts.toMutableList())),
                RESEND_REQUEST
            )
        }
    }

    private companion object {
        const val RESEND_REQUEST = 1
    }
}
