/*
 * Immutable row data for one receivement; every field defaults to null, so callers may pass any
 * subset.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class ReceivementItemVO(
    val icon: String? = null,
    val date: String? = null,
    val status : String? = null,
    val value: String? = null,
    val information : ReceivementInformationVO? = null
)
