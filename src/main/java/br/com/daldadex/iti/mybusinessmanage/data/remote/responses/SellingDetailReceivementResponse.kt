/*
 * Groups a list of receivements under one icon and title, parsed by Gson from the annotated JSON
 * keys.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * The property receivement is filled from the JSON key receivements; its Kotlin default is an
 * empty list.
 */
internal data class SellingDetailReceivementResponse(
    @SerializedName("icon")
    private val icon: String = emptyString(),
    @SerializedName("title")
    private val title: String = emptyString(),
    @SerializedName("receivements")
    private val receivement: List<ReceivementResponse> = emptyList()
)
