/*
 * Shows the contacts whose batch charge failed, read from a ContactErrorListVO in the intent, and
 * lets the user resend or leave. onCreate wires the buttons, puts the failed count into the resend
 * text, fills the list through BatchChargeConfirmationContactListAdapter and moves accessibility
 * focus to the title. Resend returns a result code to the caller and closes; close opens home in a
 * fresh task. onResume and onBackPressed set the slide animations for entering and leaving.
 */
package com.daldadex.iti.features.receive.presentation.contactlist.error

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setOnSafeClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.setupRecyclerView
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.domain.model.contacts.ContactErrorListVO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationContactListAdapter
import javax.inject.Inject

class BatchChargePartialErrorActivity : BaseCoreActivity(R.layout.activity_batch_request_partial_error, true) {

    private val contactsRecyclerView by lazy { findViewById<RecyclerView>(R.id.rvContactsBatchCharge) }
    /**
     * Read lazily on first use; the key must match the one the caller puts in the intent.
     */
    private val contactListError: ContactErrorListVO? by lazy {
        intent.getParcelableExtra("CONTACT_ERROR_LIST_INTENT_BUNDLE")
    }
    private lateinit var contactsAdapter: BatchChargeConfirmationContactListAdapter
    private val titleTextView: TextView? by lazy { findViewById(R.id.tvTitleErrorBatchCharge) }

    // A result code of 0 is treated as absent
    private val buttonErrorCode: Int? by lazy {
        val code = intent.getIntExtra("keyButtonResultCode", 0)
        if (code == 0) null else code
    }
    @Inject
    lateinit var router: ModularizationRouter

    private val resendButton by lazy { findViewById<Button>(R.id.btResendCharges) }
    private val closeButton: ButtonIcon? by lazy { findViewById(R.id.biChargeBatchPartialErrorClose) }

    /**
     * Recomputed on each read from the list size, so three failed contacts give "3".
     */
    private val contactCount: String
        get() = contactListError?.contactErrorList?.size.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupListeners()
        bindResendButtonText()
        // The list is read only once here and then handed to the adapter.
        val contactList = loadContactList()
        setupContactsList(contactList)
        setupAccessibility()
    }

    private fun bindResendButtonText() {
        resendButton.text = getString(R.string.resend_batch_charges_partial_error, contactCount)
    }

    private fun loadContactList(): List<SynchronizedContactBO> =
            contactListError?.contactErrorList as MutableList<SynchronizedContactBO>

    private fun setupListeners() {
        closeButton?.setOnSafeClickListener {
            // NEW_TASK with CLEAR_TASK removes the current task's activities, this one included,
            // so home becomes the new root.
            startActivity(router.homeIntent(this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        resendButton?.setOnSafeClickListener {
            // Sends back the code from the intent, or -1 when that extra was missing or 0; an
            // extra of 5 yields setResult(5).
            setResult(buttonErrorCode ?: -1)
            // Going through onBackPressed instead of finish also runs the exit animation set
            // below.
            this.onBackPressed()
        }
    }

    private fun setupContactsList(contacts: List<SynchronizedContactBO>) {
        // The field is set before setupRecyclerView attaches it to the list.
        contactsAdapter = BatchChargeConfirmationContactListAdapter(contacts)
        contactsRecyclerView.setVisible(true)
        contactsRecyclerView.setupRecyclerView(this, contactsAdapter)
    }

    private fun setupAccessibility() {
        titleTextView?.requestAccessibilityFocus()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top-in, bottom-out slide applies each time the screen
        // returns.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super so it applies to the transition started by leaving this screen.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

}
