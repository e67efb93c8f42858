/*
 * Marks the feature launch modal as one action the payment hub starts.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

object PaymentActionStartFeatureLaunchModal : PaymentHubActivityActionStartState()
