/*
 * Wraps one ResponseContact under the property item, which has no default.
 */
package itau.com.avimessenger.feature.contact.model.response

data class ResponseItemContact(
    val item: ResponseContact
)
