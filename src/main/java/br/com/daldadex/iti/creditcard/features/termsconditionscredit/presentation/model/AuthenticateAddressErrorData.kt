/*
 * Holds the error type, text resource values and tracker for an address error.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.model

data class AuthenticateAddressErrorData(val typeError: String, val titleError: Int, val subTitleError: Int, val textErrorButton: Int, val trackerError: String)
