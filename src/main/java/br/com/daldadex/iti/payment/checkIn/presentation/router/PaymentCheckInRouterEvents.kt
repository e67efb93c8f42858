/*
 * Lists the navigation events the router view model emits to its activity.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.router

internal sealed class PaymentCheckInRouterEvents {

    object OpenTransferValueIds : PaymentCheckInRouterEvents()
}
