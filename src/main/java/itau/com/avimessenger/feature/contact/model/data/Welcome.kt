package itau.com.avimessenger.feature.contact.model.data

/**
 * The greeting shown above the contact list (type "contact") or the subject list (type "subject").
 */
data class Welcome(
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val type: String?
)
