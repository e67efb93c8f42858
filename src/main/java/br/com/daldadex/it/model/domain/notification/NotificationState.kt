/*
 * Sealed base for notification states, such as ShowNotification in this package.
 */
package br.com.daldadex.it.model.domain.notification

sealed class NotificationState
