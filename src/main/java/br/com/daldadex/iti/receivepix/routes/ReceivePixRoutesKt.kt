/*
 * Intent extra names that ReceivePixRoutesImpl uses when launching ReceivePixActivity.
 */
package br.com.daldadex.iti.receivepix.routes

internal const val USER_PIX_KEY = "UserPixKey"
internal const val RETURN_TO_PIX_REDIRECTION = "ReturnToPixRedirection"
