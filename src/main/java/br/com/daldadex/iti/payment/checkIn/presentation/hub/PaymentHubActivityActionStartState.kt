package br.com.daldadex.iti.payment.checkIn.presentation.hub

/**
 * Actions to be started by the payment hub activity.
 */
sealed class PaymentHubActivityActionStartState
