/*
 * Declares logging hooks for the notification provider's view-model setup, its unread-count
 * request and the failure of that request, which carries the caught exception.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

interface HomeNotificationProviderObservability {
    fun tagGetAmountNotificationViewModelInitialized()

    fun tagGetNotificationUnreadAmount()

    fun tagGetNotificationUnreadAmountError(e: Exception)
}
