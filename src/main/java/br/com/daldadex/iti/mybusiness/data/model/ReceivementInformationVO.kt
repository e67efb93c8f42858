/*
 * Carries one information entry of a given InformationType, with icon, title and content text and
 * a callback that does nothing unless one is passed.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.InformationType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class ReceivementInformationVO(
    val type: InformationType,
    val icon: String = defaultString(),
    val title: String = defaultString(),
    val content: String = defaultString(),
    val actionTrigger: () -> Unit = {}
)
