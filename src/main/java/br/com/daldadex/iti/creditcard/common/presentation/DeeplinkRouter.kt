package br.com.daldadex.iti.creditcard.common.presentation

import android.content.Context

/**
 * Opens an app deep link (a banner's redirect); the app hands its implementation in through
 * CreditCardFeatureParams.
 */
interface DeeplinkRouter {
    fun openDeeplink(context: Context, deeplink: String)
}
