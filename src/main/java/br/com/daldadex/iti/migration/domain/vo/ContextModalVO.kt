/*
 * Carries a context modal's title, subtitle, image, optional button, type, tag and detail as a
 * Serializable value for Gson.
 */
package br.com.daldadex.iti.migration.domain.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContextModalVO(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("button")
    val button: ModalButtonVO?,
    @SerializedName("type")
    val type: String,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("detail")
    private val detail: String?
) : Serializable
