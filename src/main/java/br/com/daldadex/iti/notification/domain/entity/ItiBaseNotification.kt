package br.com.daldadex.iti.notification.domain.entity

/**
 * Shared contract for notifications: the push id, its sequence (the system notification's id),
 * the delivery id and the push date.
 */
interface ItiBaseNotification {
    val id: String
    val mId: Int
    val deliveryId: String
    val pushDate: String?
}
