/*
 * Holds a status id plus delivered, read and received values, each kept as a string.
 */
package itau.com.avimessenger.feature.message.model

data class StatusMessage(

	var idStatus: Long = 0L,

	var delivered: String = "",

	var read: String = "",

	var received: String = ""
)
