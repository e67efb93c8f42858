/*
 * Pairs a Message with a list of Options, which defaults to empty.
 */
package itau.com.avimessenger.feature.message.model

data class MessageOptions(

    var message: Message = Message(),

    var listOptions: List<Options> = emptyList()
)
