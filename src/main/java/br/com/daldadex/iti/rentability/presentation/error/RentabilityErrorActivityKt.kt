/*
 * Result-extra key and close action shared by the error activity and its contract.
 */
package br.com.daldadex.iti.rentability.presentation.error

const val ACTION_EXTRA = "ACTION_ERROR"
const val ACTION_CLOSE = "CLOSE"
