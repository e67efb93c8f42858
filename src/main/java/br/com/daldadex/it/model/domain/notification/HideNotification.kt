/*
 * Singleton NotificationState case with no data, so every use shares one instance.
 */
package br.com.daldadex.it.model.domain.notification

object HideNotification : NotificationState()
