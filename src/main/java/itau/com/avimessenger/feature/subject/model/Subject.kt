package itau.com.avimessenger.feature.subject.model

/**
 * A subject the user may pick after choosing a specialist contact.
 */
data class Subject(
    val id: String,
    val event: String?,
    val priority: Int?,
    val name: String,
    val icon: String?,
    val disable: Boolean = false
)
