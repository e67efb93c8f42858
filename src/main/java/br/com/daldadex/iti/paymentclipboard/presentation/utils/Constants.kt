/*
 * Declares an empty singleton object that holds no constants.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils

object Constants
