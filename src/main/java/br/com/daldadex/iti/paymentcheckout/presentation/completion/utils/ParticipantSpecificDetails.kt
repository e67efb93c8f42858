package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

/**
 * Marks payment details that have a receiving participant with branch and account.
 */
internal interface ParticipantSpecificDetails
