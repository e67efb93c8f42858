/*
 * Lists the user's payable contacts and starts a payment for the one chosen. onCreate binds the
 * list, the search, the QR reader and the new-transfer view, registers two observers and loads the
 * contacts. A tapped Pix account goes through PixContactValidateViewModel, whose state either asks
 * the user to confirm a changed contact or leads to pay. pay opens the QR code flow for an account
 * with a Pix key and otherwise returns the contact as this activity's result. The chosen field
 * carries the tapped contact from the tap to the validation's answer.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hasPermission
import com.daldadex.iti.core.observeData
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.infractruture.ContactScreenState
import com.daldadex.iti.features.payment.infractruture.PixContactConfirmed
import com.daldadex.iti.features.payment.infractruture.PixContactError
import com.daldadex.iti.features.payment.infractruture.PixContactNewBankAccount
import com.daldadex.iti.features.payment.infractruture.PixContactNewOwner
import com.daldadex.iti.features.payment.infractruture.PixContactUnchanged
import com.daldadex.iti.features.payment.presentation.contactpayment.adapter.PaymentBeneficiaryListener
import com.daldadex.iti.features.payment.presentation.contactpayment.adapter.PaymentContactsAdapter
import com.daldadex.iti.features.payment.presentation.contactpayment.dialogs.ContactKeyPixHasChanged
import com.daldadex.iti.features.payment.presentation.contactpayment.widgets.TransferContactView
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleActivity
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.MyContactsSchedule
import com.daldadex.iti.flows.contacts.model.ReloadContacts
import com.daldadex.iti.flows.contacts.model.getIdBeneficiaryAt
import com.daldadex.iti.flows.contacts.model.hasPixKeyAt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * The contacts the user can pay: the saved contacts and beneficiaries with their accounts, a
 * search, a new transfer (Pix key or agency and account) and the Pix QR code reader. A Pix contact
 * is checked against the Pix directory before it is paid by its key; the user confirms a changed
 * owner or account first.
 */
class PaymentContactsActivity : BaseCoreActivity(R.layout.activity_payment_contacts, true), PaymentBeneficiaryListener {

    /**
     * All six fields are set by PaymentContactsActivity_MembersInjector; onCreate reads them, so
     * injection must happen before it.
     */
    @Inject lateinit var paymentContactsViewModel: PaymentContactsViewModel
    @Inject lateinit var pixContactValidateViewModel: PixContactValidateViewModel
    @Inject lateinit var paymentRouter: PaymentRouter
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var contactKeyPixHasChanged: ContactKeyPixHasChanged
    @Inject lateinit var pixQrCodeRoute: PixQrCodeRoute

    private lateinit var adapter: PaymentContactsAdapter
    /**
     * The contact and account position waiting for a Pix validation, set in onItemClick and read
     * when the validation reports unchanged or confirmed. It is not saved in the instance state,
     * so after a recreation a validation answer pays nothing.
     */
    private var chosen: Pair<ContactsBeneficiariesResponse, Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delete feature toggle is passed to the adapter when it is built.
        adapter = PaymentContactsAdapter(this, null, paymentContactsViewModel.featureToggles.enableDeleteBeneficiaryFeature)
        findViewById<RecyclerView>(R.id.rvPaymentContacts).apply {
            layoutManager = LinearLayoutManager(this@PaymentContactsActivity)
            adapter = this@PaymentContactsActivity.adapter
        }
        findViewById<View>(R.id.btSearchContacts).setOnClickListener {
            // The search answers through onActivityResult under REQUEST_SEARCH.
            startActivityForResult(Intent(this, SearchContactsActivity::class.java), REQUEST_SEARCH)
        }
        findViewById<View>(R.id.btReadQrCode).setOnClickListener { startActivity(pixQrCodeRoute.getIntent(this)) }
        // Read once; the view binding and the click handler both use this value, so a toggle
        // change shows only after the activity is recreated.
        val isPix = paymentContactsViewModel.featureToggles.isP2PixFlowEnabled
        findViewById<TransferContactView>(R.id.transferContactView).apply {
            PixToggleHelper().bindView(this, isPix, SessionUtil.currentSession().isPf())
            setOnClickListener {
                // With the Pix flow on, the view opens manual Pix key entry; otherwise it opens
                // the payment home.
                if (isPix) paymentRouter.goToInsertPixKeyManual(this@PaymentContactsActivity) else paymentRouter.goToPaymentHome(this@PaymentContactsActivity)
            }
        }
        observeContacts()
        observeValidation()
        // The first load passes refresh false; reload and post-delete paths pass refresh = true.
        paymentContactsViewModel.fetchContacts(sessionAccountInfo())
    }

    private fun observeContacts() {
        val progress = findViewById<View>(R.id.pbPaymentContacts)
        paymentContactsViewModel.contactsLiveData.observeData(this) { state ->
            progress.visibility = if (state is StateLoading) View.VISIBLE else View.GONE
            // On success a MyContactsSchedule row comes before the loaded contacts; on error the
            // whole list becomes a single ReloadContacts row; other states leave the list as it
            // was.
            when (state) {
                is StateSuccess -> adapter.setAllContacts(listOf(MyContactsSchedule()) + state.data)
                is StateError -> adapter.setAllContacts(listOf(ReloadContacts()))
                else -> Unit
            }
        }
        paymentContactsViewModel.contactScreenState.observeData(this) { state ->
            when (state) {
                is ContactScreenState.AccountDeletedState -> {
                    showAccountExcludedMessage()
                    // True after a direct deletion; after a retried one, true only when
                    // READ_CONTACTS was granted at retry time.
                    if (paymentContactsViewModel.reloadAfterDelete) {
                        paymentContactsViewModel.fetchContacts(sessionAccountInfo(), refresh = true)
                    }
                }
                is ContactScreenState.ErrorDeleteContactState -> showDeleteAccountErrorDialog {
                    // The retry passes the current READ_CONTACTS permission, which decides whether
                    // the list reloads once the deletion succeeds.
                    paymentContactsViewModel.handleDeleteError(state.contact, hasPermission(Manifest.permission.READ_CONTACTS))
                }
            }
        }
    }

    private fun observeValidation() {
        // Changed-owner and changed-account states show the same dialog, whose callback hands the
        // contact to confirmContact; payment waits for a later unchanged or confirmed state, which
        // pays the held chosen pair. Errors go to the shared ErrorHandler; PixContactLoading falls
        // to else and does nothing.
        pixContactValidateViewModel.state.observeData(this) { state ->
            when (state) {
                is PixContactNewOwner -> contactKeyPixHasChanged.showFor(supportFragmentManager, state.contact) {
                    pixContactValidateViewModel.confirmContact(state.contact)
                }
                is PixContactNewBankAccount -> contactKeyPixHasChanged.showFor(supportFragmentManager, state.contact) {
                    pixContactValidateViewModel.confirmContact(state.contact)
                }
                is PixContactUnchanged, is PixContactConfirmed -> chosen?.let { (contact, position) -> pay(contact, position) }
                is PixContactError -> errorHandler.handleError(this, state.error)
                else -> Unit
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to REQUEST_SEARCH that carries a contact pays; a missing
        // position falls back to account 0.
        val contact = data?.getParcelableExtra<ContactsBeneficiariesResponse>(EXTRA_CONTACT)
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK && contact != null) {
            // A searched contact skips the Pix validation that onItemClick applies and goes
            // straight to pay.
            pay(contact, data.getIntExtra(EXTRA_ACCOUNT_POSITION, 0))
        }
    }

    /** A Pix account is checked before it is paid; another account goes back to who opened the contacts. */
    override fun onItemClick(item: ContactsBeneficiariesResponse, position: Int) {
        // Validation needs both a Pix key at the position and a beneficiary id; a Pix account
        // without an id is paid directly, unvalidated.
        val idBeneficiary = item.getIdBeneficiaryAt(position)
        if (item.hasPixKeyAt(position) && idBeneficiary != null) {
            chosen = item to position
            pixContactValidateViewModel.validateBeneficiary(idBeneficiary)
        } else {
            pay(item, position)
        }
    }

    private fun pay(contact: ContactsBeneficiariesResponse, position: Int) {
        // getOrNull keeps a bad position from throwing: with two accounts, position 5 gives null
        // and the contact is returned as the result.
        val key = contact.bankAccounts.getOrNull(position)?.pixKey?.value
        if (key != null) {
            // A key opens the QR code flow for that key and leaves this activity open underneath.
            startActivity(pixQrCodeRoute.getQrCodeIntentForKey(this, key, fromKeyList = true, fromPixHub = false))
        } else {
            // Without a key the contact and its position go back to the caller and this activity
            // closes.
            setResult(Activity.RESULT_OK, contactResult(contact, position))
            finish()
        }
    }

    override fun onMyContactsClick() {
        startActivity(Intent(this, ContactScheduleActivity::class.java))
    }

    override fun onReloadContactsClick() {
        // A reload asks for fresh data with refresh = true rather than the first load's default.
        paymentContactsViewModel.fetchContacts(sessionAccountInfo(), refresh = true)
    }

    override fun onDeleteAccount(account: ContactsBankAccountResponse) {
        // Deletion runs only after the user confirms; its outcome arrives on contactScreenState.
        showDeleteAccountConfirmation { paymentContactsViewModel.deleteAccount(account) }
    }

    companion object {
        /**
         * Matched in onActivityResult; other request codes are ignored there.
         */
        const val REQUEST_SEARCH = 1001
    }
}
