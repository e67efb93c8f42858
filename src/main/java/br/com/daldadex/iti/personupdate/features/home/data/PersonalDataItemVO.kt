/*
 * Holds one displayable entry: a key, a label, nullable content and an optional accessibility
 * description.
 */
package br.com.daldadex.iti.personupdate.features.home.data

internal data class PersonalDataItemVO(
    val key: String,
    val label: String,
    val content: String?,
    val contentDescription: String? = null,
)
