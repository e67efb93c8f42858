/*
 * Fills the screen from the ChargeInfoVO extra and lets the user edit a message through
 * InsertMessageDialog, whose result comes back through onInsertMessage. It sends the charge
 * through the view model's requestCharge. The responseData observer drives the progress bar and
 * the confirm button, and routes success to onChargeSent and errors to onChargeError. Subclasses
 * change only the title and the error handling, as BatchChargeConfirmationActivity does for
 * several receivers.
 */
package com.daldadex.iti.features.receive.presentation.contactlist.simplecharge

import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.MessageView
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageListener
import br.com.daldadex.iti.sdk.customviews.extensions.showSnackbar
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatValueToMonetary
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeInfoVO
import com.daldadex.iti.features.receive.presentation.contactlist.ChargeConfirmationViewModel
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationContactListAdapter
import javax.inject.Inject

/**
 * Confirms a charge to one contact: who, how much and an optional message; confirming sends the
 * charge and, once it is sent, returns to the home screen.
 */
open class SimpleChargeConfirmationActivity :
    BaseCoreActivity(R.layout.activity_charge_confirmation, true),
    InsertMessageListener {

    @Inject
    lateinit var viewModel: ChargeConfirmationViewModel

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: ContactChargeAnalyticsTracker

    /**
     * The extra is required: when it is missing, the cast throws the first time chargeInfo is
     * read, which is in onCreate.
     */
    protected val chargeInfo: ChargeInfoVO by lazy {
        intent.getParcelableExtra<ChargeInfoVO>("CHARGE_INFO_INTENT_BUNDLE") as ChargeInfoVO
    }

    private val titleView by lazy { findViewById<TextView>(R.id.tvChargeConfirmationTitle) }
    private val valueView by lazy { findViewById<TextView>(R.id.tvChargeConfirmationValue) }
    private val contactsView by lazy { findViewById<RecyclerView>(R.id.rvChargeConfirmationContacts) }
    private val messageView by lazy { findViewById<MessageView>(R.id.messageViewChargeConfirmation) }
    private val confirmButton by lazy { findViewById<Button>(R.id.btChargeConfirmationConfirm) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.pbChargeConfirmationLoading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // confirmationTitle is open and is called here; an override can read chargeInfo because it
        // loads lazily on first use.
        titleView.text = confirmationTitle()
        valueView.text = chargeInfo.chargeValue.formatValueToMonetary()
        contactsView.adapter = BatchChargeConfirmationContactListAdapter(chargeInfo.receivers)
        messageView.button.setDebouncedClickListener {
            // The dialog starts from the current message and reports back to this activity, which
            // is its listener.
            InsertMessageDialog().apply {
                setListener(this@SimpleChargeConfirmationActivity)
                setTitle(getString(R.string.your_message_title))
                setMessage(messageView.currentMessage)
                show(supportFragmentManager, localClassName)
            }
        }
        confirmButton.setDebouncedClickListener {
            tracker.trackConfirmCharge()
            // The value and the receivers come from the extra; only the message can change on this
            // screen.
            viewModel.requestCharge(chargeInfo.receivers, messageView.validMessage, chargeInfo.chargeValue)
        }
        viewModel.responseData.observeChanges(this) { state ->
            progressBar.setVisible(state is StateLoading)
            // Disabled while loading, so a second tap cannot send the charge again while a request
            // is running.
            confirmButton.isEnabled = state !is StateLoading
            when (state) {
                is StateSuccess -> onChargeSent()
                is StateError -> onChargeError(state.error)
                else -> Unit
            }
        }
    }

    /**
     * The first receiver's name fills the string; with no receivers it gets an empty string.
     */
    protected open fun confirmationTitle(): String =
        getString(R.string.receive_charge_person_named, chargeInfo.receivers.firstOrNull()?.name.orEmpty())

    private fun onChargeSent() {
        // The activity finishes after opening home, so pressing back does not return to a charge
        // already sent.
        startActivity(router.homeIntent(this))
        finish()
    }

    /**
     * Default error handling; the batch override falls back to this when none of the refused
     * accounts matches a receiver.
     */
    protected open fun onChargeError(error: Throwable) {
        showSnackbar(textSnackBar = getString(R.string.error_qrcode_title))
    }

    override fun onInsertMessage(message: String) {
        messageView.onInsertMessage(message)
    }
}
