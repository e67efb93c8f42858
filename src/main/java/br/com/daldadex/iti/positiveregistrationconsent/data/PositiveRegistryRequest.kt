/*
 * Request body: a document type and whether consent is granted.
 */
package br.com.daldadex.iti.positiveregistrationconsent.data

data class PositiveRegistryRequest(
    val documentType: String,
    val isAuthorized: Boolean
)
