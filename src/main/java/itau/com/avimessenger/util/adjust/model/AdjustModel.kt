package itau.com.avimessenger.util.adjust.model

/**
 * @param id is the id of the Adjust event
 * @param stage as an Int, represents a number to the current stage
 * @param description describes the event
 * @param contactId is the id of the Chat Entry point
 */
data class AdjustModel(
    val id: String,
    val stage: Int,
    val description: String,
    val contactId: String
)
