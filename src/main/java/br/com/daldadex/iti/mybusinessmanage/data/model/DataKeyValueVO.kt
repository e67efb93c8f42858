/*
 * Nullable name–value pair; both fields default to null when omitted.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class DataKeyValueVO(
    val name: String? = null,
    val value: String? = null
)
