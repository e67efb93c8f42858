/*
 * Holds a consent status node as three strings: id, origin and name.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class ConsentStatusNodeEntity(
    val idConsentStatusNode: String,
    val origin: String,
    val name: String,
)
