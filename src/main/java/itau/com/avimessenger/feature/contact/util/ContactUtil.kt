/*
 * Finds a contact's description text in the shared ChatMessenger.listDescriptionContact list.
 */
package itau.com.avimessenger.feature.contact.util

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.contact.model.DescriptionContact
import itau.com.avimessenger.feature.contact.model.data.Contact

object ContactUtil {
    fun getDescriptionContact(contact: Contact): String? {
        var descriptionContact: DescriptionContact? = null
        // Linear scan that stops at the first entry with a matching contactId. Returns null when
        // nothing matches or the matched entry's description is null.
        for (item: DescriptionContact in ChatMessenger.listDescriptionContact) {
            if (item.contactId == contact.contactId) {
                descriptionContact = item
                break
            }
        }
        return descriptionContact?.description
    }
}
