/*
 * Shows the user's payment beneficiaries, narrows them as the search text changes and returns the
 * tapped one to the caller. Text edits go to the adapter's search. The list is updated through
 * onResultsFound and onNoMatches, and the full list comes from contactsPresenter. A tap on an
 * account with a Pix key and a beneficiary id first goes through pixContactViewModel, and the
 * pending choice waits in chosen until that state observer reports an unchanged or confirmed
 * contact; any other tap finishes at once. The user confirms an account deletion,
 * contactsPresenter performs it, and the outcome arrives through contactScreenState.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeData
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
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleActivity
import com.daldadex.iti.flows.contacts.infrastructure.ContactFilterListener
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.getIdBeneficiaryAt
import com.daldadex.iti.flows.contacts.model.hasPixKeyAt
import javax.inject.Inject

/**
 * Searches the user's contacts by name, document or account; the chosen contact (a Pix contact
 * once checked against the Pix directory, a changed one once the user confirmed it) goes back to
 * the contacts screen under [EXTRA_CONTACT] and [EXTRA_ACCOUNT_POSITION].
 */
class SearchContactsActivity : BaseCoreActivity(R.layout.activity_payment_search_contacts, true),
    PaymentBeneficiaryListener, ContactFilterListener {

    /**
     * Assigned from outside before use. onCreate reads this field and pixContactViewModel right
     * away, and reading a lateinit before it is assigned throws.
     */
    @Inject lateinit var contactsPresenter: PaymentContactsViewModel
    @Inject lateinit var pixContactViewModel: PixContactValidateViewModel
    @Inject lateinit var paymentRouter: PaymentRouter
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var contactKeyPixHasChanged: ContactKeyPixHasChanged

    private lateinit var adapter: PaymentContactsAdapter
    private lateinit var emptyState: TextView
    /**
     * Beneficiary and account position awaiting Pix validation. It is set only in onItemClick,
     * just before validateBeneficiary, and read when the result is unchanged or confirmed. While
     * it is null those results finish nothing, and it is not reset after use.
     */
    private var chosen: Pair<ContactsBeneficiariesResponse, Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is passed for two parameters because it implements both
        // PaymentBeneficiaryListener and ContactFilterListener. The delete toggle is read once
        // here, so a change after creation does not reach this adapter.
        adapter = PaymentContactsAdapter(this, this, contactsPresenter.featureToggles.enableDeleteBeneficiaryFeature)
        emptyState = findViewById(R.id.tvSearchContactsEmpty)
        findViewById<RecyclerView>(R.id.rvSearchContacts).apply {
            layoutManager = LinearLayoutManager(this@SearchContactsActivity)
            // Inside apply, a bare adapter means the RecyclerView's own property, so the
            // activity's field needs the qualified this.
            adapter = this@SearchContactsActivity.adapter
        }
        // Every edit passes the whole current text, not only the change.
        findViewById<EditText>(R.id.etSearchContacts).doAfterTextChanged { adapter.search(it) }
        // Only a success replaces the adapter's full contact list; loading and error states are
        // ignored here.
        contactsPresenter.contactsLiveData.observeData(this) { state ->
            if (state is StateSuccess) adapter.setAllContacts(state.data)
        }
        contactsPresenter.contactScreenState.observeData(this) { state ->
            when (state) {
                is ContactScreenState.AccountDeletedState -> {
                    showAccountExcludedMessage()
                    // Reloads with refresh only when the view model asks for it; otherwise the
                    // list stays as it was after the message.
                    if (contactsPresenter.reloadAfterDelete) contactsPresenter.fetchContacts(sessionAccountInfo(), refresh = true)
                }
                is ContactScreenState.ErrorDeleteContactState -> showDeleteAccountErrorDialog(RetryDeleteContactAction(this, state))
            }
        }
        // Result of validateBeneficiary. A new owner or a new bank account opens the changed-key
        // dialog with an action that confirms it. Unchanged or confirmed finishes with chosen, an
        // error goes to errorHandler, and any other state is ignored.
        pixContactViewModel.state.observeData(this) { type ->
            when (type) {
                is PixContactNewOwner -> contactKeyPixHasChanged.showFor(supportFragmentManager, type.contact, ConfirmNewOwnerAction(this, type))
                is PixContactNewBankAccount -> contactKeyPixHasChanged.showFor(supportFragmentManager, type.contact, ConfirmNewBankAccountAction(this, type))
                is PixContactUnchanged, is PixContactConfirmed -> chosen?.let { (contact, position) -> finishWithContact(contact, position) }
                is PixContactError -> errorHandler.handleError(this, type.error)
                else -> Unit
            }
        }
        // First load, without the refresh flag that the reload and after-delete paths pass; the
        // observers above are already attached when it starts.
        contactsPresenter.fetchContacts(sessionAccountInfo())
    }

    override fun onItemClick(item: ContactsBeneficiariesResponse, position: Int) {
        // position selects the account inside the beneficiary, and the result carries it back.
        val idBeneficiary = item.getIdBeneficiaryAt(position)
        // Example: an account with a Pix key but no beneficiary id skips validation and is
        // returned right away, as is any account without a key.
        if (item.hasPixKeyAt(position) && idBeneficiary != null) {
            chosen = item to position
            pixContactViewModel.validateBeneficiary(idBeneficiary)
        } else {
            finishWithContact(item, position)
        }
    }

    /**
     * Ends the search with RESULT_OK and the intent built by contactResult. No other path here
     * sets a result, so leaving with back gives the caller Android's default cancelled result.
     */
    private fun finishWithContact(contact: ContactsBeneficiariesResponse, position: Int) {
        setResult(Activity.RESULT_OK, contactResult(contact, position))
        finish()
    }

    /**
     * Opens the contact schedule over this screen without finishing it or waiting for a result.
     */
    override fun onMyContactsClick() {
        startActivity(android.content.Intent(this, ContactScheduleActivity::class.java))
    }

    /**
     * Same refresh fetch as after a delete; the new list arrives through contactsLiveData.
     */
    override fun onReloadContactsClick() {
        contactsPresenter.fetchContacts(sessionAccountInfo(), refresh = true)
    }

    override fun onDeleteAccount(account: ContactsBankAccountResponse) {
        // Nothing is deleted until the user confirms; the outcome comes back as a
        // contactScreenState.
        showDeleteAccountConfirmation { contactsPresenter.deleteAccount(account) }
    }

    override fun onResultsFound(filteredContacts: List<ContactsBeneficiariesResponse>) {
        // Hides the empty message and shows only the matches.
        emptyState.visibility = View.GONE
        adapter.setContacts(filteredContacts)
    }

    override fun onNoMatches() {
        // When nothing matches, the empty message shows and the list is cleared rather than
        // keeping the previous matches.
        emptyState.visibility = View.VISIBLE
        adapter.setContacts(emptyList())
    }

    /** Runs on the filter's worker thread: the results that follow show the list again. */
    override fun onQueryCleared() = Unit

    /**
     * Loading is not shown on this screen.
     */
    override fun setLoading(isLoading: Boolean) = Unit
}
