/*
 * Response wrapper that holds a single subject under the property item.
 */
package itau.com.avimessenger.feature.message.model.response

import itau.com.avimessenger.feature.subject.model.response.ResponseSubject

data class ResponseItemRejoinedContact(
    val item: ResponseSubject
)
