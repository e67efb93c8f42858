/*
 * Lists the device contacts through ContactAdapter, which is filled from ContactViewModel's
 * contacts state, and closes the host activity with the chosen number. Two paths reach
 * returnNumber. A tap in the list goes through returnSelectedContact, which also hands the contact
 * to selectContact. A RESULT_OK from SearchContactActivity only passes the number on. returnNumber
 * stores the number in RechargeViewModel and then sets the activity result.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.observeState
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel
import javax.inject.Inject

/** The phone's contacts; a tap (here or in the search) sends the number back to the recharge screen. */
class ContactsFragment : BaseCoreFragment(R.layout.fragment_contacts), ContactAdapterListener {

    @Inject
    lateinit var viewModel: ContactViewModel

    @Inject
    lateinit var rechargeViewModel: RechargeViewModel

    /**
     * Built with the fragment itself as the listener, so taps arrive in returnSelectedContact. The
     * adapter lives as long as the fragment and is reattached to each new view in onViewCreated.
     */
    private val contactsAdapter = ContactAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvContacts).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contactsAdapter
        }
        view.findViewById<View>(R.id.btSearchContact).setOnClickListener {
            startActivityForResult(Intent(requireContext(), SearchContactActivity::class.java), SEARCH_REQUEST_CODE)
        }
        // Only StateSuccess reaches the list; loading and error states leave the rows already
        // shown.
        viewModel.contacts.observeState(viewLifecycleOwner) { state ->
            if (state is StateSuccess) contactsAdapter.setContacts(state.data)
        }
        // Called after the observer is registered, and on every view creation, so each new view
        // asks for the contacts again.
        viewModel.loadContacts()
    }

    override fun returnSelectedContact(contactBO: ContactBO, cellPhone: String) {
        viewModel.selectContact(contactBO)
        returnNumber(cellPhone)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val cellPhone = data?.getStringExtra(CELL_PHONE)
        // A cancelled search, another request code or a missing extra all leave this screen open.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK && cellPhone != null) {
            returnNumber(cellPhone)
        }
    }

    private fun returnNumber(cellPhone: String) {
        rechargeViewModel.saveCellphoneNumber(cellPhone)
        requireActivity().run {
            // The result is set on the hosting activity under the CELL_PHONE key, and finish
            // closes that whole activity, not just this fragment.
            setResult(Activity.RESULT_OK, Intent().putExtra(CELL_PHONE, cellPhone))
            finish()
        }
    }

    companion object {
        private const val CELL_PHONE = "CELL_PHONE"
        private const val SEARCH_REQUEST_CODE = 2
    }
}
