/*
 * Carries an account id and a key as a plain value holder with no parcelling.
 */
package br.com.daldadex.iti.safelist.domain.bo.validation

data class ValidationRequestBO(
    val accountId: String,
    val key: String
)
