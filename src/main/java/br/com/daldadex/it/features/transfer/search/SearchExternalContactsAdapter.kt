/*
 * Shows phone-contact search results as a list and reports taps. updateContacts replaces the rows
 * and stamps each contact with the search text. onBindViewHolder then has the view holder fill in
 * the initials, a highlighted name and a formatted phone number. A tap maps the contact to a
 * ContactsBeneficiariesResponse and passes it to the PaymentAdapterListener.
 */
package br.com.daldadex.it.features.transfer.search

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.it.R
import br.com.daldadex.it.features.payment.adapters.PaymentAdapterListener
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsMapper
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.iti.sdk.customviews.extensions.setTextGradient

import com.daldadex.iti.core.extensions.formatPhoneNumber
import com.daldadex.iti.core.extensions.formatWithMask
import com.daldadex.iti.core.extensions.highlight
import com.daldadex.iti.core.extensions.initials

import cipher.StringCipherState

class SearchExternalContactsAdapter(private val listener: PaymentAdapterListener) :
    RecyclerView.Adapter<SearchExternalContactsAdapter.ExternalContactsViewHolder>() {
    /**
     * Backing list for the rows; only updateContacts changes it.
     */
    private val contacts = mutableListOf<SearchContactsResponse>()

    /**
     * 
     * Public
     */


    fun updateContacts(contacts: List<SearchContactsResponse>, searchtext: String) {
        // The whole list is replaced rather than merged, so earlier results never linger.
        this.contacts.clear()
        this.contacts.addAll(contacts)
        // The parameter's items are the same objects just added, so the stored rows get this text
        // too.
        contacts.forEach { it.searchText = searchtext }
        // No item-level diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * 
     * Recyclerview
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExternalContactsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_iti_contact_external, parent, false)
        return ExternalContactsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExternalContactsViewHolder, position: Int) {
        holder.bindContact(contacts[position])
    }

    override fun getItemCount() = contacts.size

    /**
     * 
     * ViewHolders
     */
    inner class ExternalContactsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * 
         * Public
         */
        fun bindContact(contact: SearchContactsResponse, accountMasked: Boolean = true) {
            // Views are looked up on every bind, with no cached references in the holder.
            itemView.findViewById<TextView>(R.id.tvContactInitials).apply {
                text = contact.name.initials
                setTextGradient(40f)
            }
            itemView.findViewById<TextView>(R.id.tvContact).apply {
                // highlight can return null, in which case the name is shown without emphasis.
                text = contact.name.highlight(contact.searchText) ?: contact.name
            }
            itemView.findViewById<TextView>(com.elrerix.mgm.R.id.tvPhone).apply {
                // The area code and number are joined with no separator before formatting.
                val phoneWithDDD = contact.ddd.plus(contact.phone)
                // onBindViewHolder relies on the default, so bound rows take this
                // formatPhoneNumber branch.
                text = if (accountMasked) {
                    phoneWithDDD.formatPhoneNumber()
                } else {
                    // The mask text comes from decryptString and is interned before formatWithMask
                    // applies it.
                    phoneWithDDD.formatWithMask(decryptString(15 - KeyEvent.normalizeMetaState(0), charArrayOf()).intern())
                }
            }
            itemView.setOnClickListener {
                val response: ContactsBeneficiariesResponse = ContactsMapper.toContactsBeneficiaries(contact)
                // The mapped contact is passed with a fixed second argument of 0.
                listener.onContactSelected(response, 0)
            }
        }
    }

    private companion object {
        private const val KEY_0 = '\u51fc'
        private const val KEY_1 = '\u6ba5'
        private const val KEY_2 = '\u37b0'
        private const val KEY_3 = '\u72db'

        // Decodes a string stored as pairs of scrambled chars and returns its first chars
        private fun decryptString(length: Int, data: CharArray): String {
            // The shared StringCipherState.index is the loop cursor, so the lock keeps concurrent
            // callers from moving it mid-decode.
            synchronized(StringCipherState.lock) {
                // Output is the same size as the input, and data is read two chars at a time, so
                // data must have an even length.
                val result = CharArray(data.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]
                    var sum = 58224
                    // Each pair gets 16 rounds. The second char is updated from the first using
                    // KEY_2 and KEY_3, then the first from the new second using KEY_0 and KEY_1,
                    // and sum drops by 40503 after each round.
                    for (round in 0 until 16) {
                        val first = block[0].code
                        // toChar keeps only the low 16 bits, so the subtraction wraps instead of
                        // failing.
                        block[1] = (block[1].code -
                            ((first + sum) xor ((first shl 4) + KEY_2.code) xor ((first ushr 5) + KEY_3.code))).toChar()
                        val second = block[1].code
                        block[0] = (block[0].code -
                            ((second + sum) xor ((second shl 4) + KEY_0.code) xor ((second ushr 5) + KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are kept, so length must not exceed data.size.
                return String(result, 0, length)
            }
        }
    }
}
