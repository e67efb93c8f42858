/*
 * Contract that delivers the unread notification count to a callback instead of returning it.
 */
package br.com.daldadex.iti.home.common.providers

interface HomeNotificationProvider {

    fun getNotificationUnreadAmount(callback:(Int) -> Unit)
}
