/*
 * Adds one message to the wrapper's in-memory listMessage, after first handing any non-null
 * options to updateListOptions.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.Options

internal class InsertMessageToList(
    private val options: List<Options>?,
    private val message: Message
) : (MessengerDbWrapper) -> Unit {
    override fun invoke(wrapper: MessengerDbWrapper) = insertMessageToList(wrapper)

    private fun insertMessageToList(wrapper: MessengerDbWrapper) {
        options?.let { wrapper.updateListOptions(it.toMutableList()) }
        // A msgId already present skips the append, though the options were still updated above.
        if (!wrapper.messageAlreadyExists(message.msgId)) {
            var copy = wrapper.listMessage.value?.plus(message)
            // A null current list becomes a one-element list.
            copy = copy ?: mutableListOf<Message>(message)
            wrapper.listMessage.postValue(copy.toMutableList())
        }
    }
}
