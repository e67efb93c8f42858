package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

/**
 * Marks payment details that belong to a 'card' payment.
 */
internal interface CardSpecificDetails
