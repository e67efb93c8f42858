/*
 * Pairs a contact id with its description text; both are required.
 */
package itau.com.avimessenger.feature.contact.model

data class DescriptionContact(
    val contactId: String,
    val description: String
)
