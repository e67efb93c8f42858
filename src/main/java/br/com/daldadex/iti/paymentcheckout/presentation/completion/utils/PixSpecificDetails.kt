package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

/**
 * Marks payment details that have a 'pix' key.
 */
internal interface PixSpecificDetails
