/*
 * Matches ASCII digits only, and also matches the empty string.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

const val CNPJED_REGEX = "^[0-9]*\$"
