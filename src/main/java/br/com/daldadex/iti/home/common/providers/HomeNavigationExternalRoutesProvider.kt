/*
 * Contract for opening the QR code and notification screens from a given Context.
 */
package br.com.daldadex.iti.home.common.providers

import android.content.Context

interface HomeNavigationExternalRoutesProvider {
    fun navigateToQrCodeActivity(context: Context)
    fun navigateToNotificationActivity(context: Context)
}
