/*
 * Delimiter that String.normalize passes to capitalizeBy.
 */
package br.com.daldadex.iti.paymentcheckout.core

internal const val NAMES_DOT_DELIMITER = "."
