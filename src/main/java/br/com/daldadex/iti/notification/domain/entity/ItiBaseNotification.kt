package br.com.daldadex.iti.notification.domain.entity

/**
 * Shared contract for notifications: title, body and an integer priority.
 */
interface ItiBaseNotification {
    fun getTitle(): String
    fun getBody(): String
    fun getPriority(): Int
}
