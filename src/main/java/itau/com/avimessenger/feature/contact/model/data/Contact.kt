/*
 * Holds one chat contact, built field by field or copied from a ResponseContact; contactId, name,
 * lastMessage and isActive stay mutable.
 */
package itau.com.avimessenger.feature.contact.model.data

import itau.com.avimessenger.feature.contact.model.response.ResponseContact
import itau.com.avimessenger.feature.message.model.LastMessage

/**
 * Data class equality covers all fields, so changing lastMessage or isActive changes equality.
 */
data class Contact(

    val idContact: Long,

    val event: String?,

    var contactId: String,

    val tenantId: String?,

    var name: String,

    val icon: String?,

    val nickname: String,

    val nicknameAvi: String,

    val messagesUnread: String?,

    val disable: Boolean = false,

    var lastMessage: LastMessage? = null,

    var isActive: Boolean = false

) {
    /**
     * Copies every response field in order, with idContact fixed at 0.
     */
    constructor(contact: ResponseContact) : this(
        0,
        contact.event,
        contact.contactId,
        contact.tenantId,
        contact.name,
        contact.icon,
        contact.nickname,
        contact.nicknameAvi,
        contact.messagesUnread,
        contact.disable,
        contact.lastMessage,
        contact.isActive
    )
}
