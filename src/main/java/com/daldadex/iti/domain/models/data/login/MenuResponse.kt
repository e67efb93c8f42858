/*
 * Parcelable menu node read from JSON. filhos holds child nodes of the same type, which forms a
 * tree, and @Parcelize generates the parcel code.
 */
package com.daldadex.iti.domain.models.data.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuResponse(
    @SerializedName("nome") val nome: String = "",
    @SerializedName("idUniversal") private val idUniversal: String? = "",
    @SerializedName("chaveMobile") val chaveMobile: String = "",
    @SerializedName("icone") val icone: String = "",
    @SerializedName("filhos") val filhos: List<MenuResponse> = emptyList()
) : Parcelable
