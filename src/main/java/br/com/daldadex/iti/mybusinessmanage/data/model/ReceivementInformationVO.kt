/*
 * Immutable value object pairing a nullable InformationType with icon, title and content text,
 * each defaulting to emptyString().
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.InformationType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class ReceivementInformationVO(
    val type: InformationType?,
    val icon: String = emptyString(),
    val title: String = emptyString(),
    val content: String = emptyString(),
    val actionTrigger: () -> Unit = {}
)
