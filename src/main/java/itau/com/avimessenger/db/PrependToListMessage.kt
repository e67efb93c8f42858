/*
 * Puts a batch of messages, reversed, in front of the wrapper's listMessage and posts the combined
 * list.
 */
package itau.com.avimessenger.db

import itau.com.avimessenger.feature.message.model.Message

internal class PrependToListMessage(
    private val messages: List<Message>
) : (MessengerDbWrapper) -> Unit {
    override fun invoke(wrapper: MessengerDbWrapper) = prependToListMessage(wrapper)

    private fun prependToListMessage(wrapper: MessengerDbWrapper) {
        // For messages [a, b] and current list [c], the posted list is [b, a, c].
        val reversed = messages.reversed()
        val current = wrapper.listMessage.value
        val combined: MutableList<Message> = if (current != null) {
            (reversed + current).toMutableList()
        } else {
            reversed.toMutableList()
        }
        wrapper.listMessage.postValue(combined)
    }
}
