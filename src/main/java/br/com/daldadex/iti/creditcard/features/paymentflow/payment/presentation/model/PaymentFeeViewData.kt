/*
 * Sealed base for fee entries, so a when over its subtypes can be exhaustive.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model

sealed class PaymentFeeViewData
