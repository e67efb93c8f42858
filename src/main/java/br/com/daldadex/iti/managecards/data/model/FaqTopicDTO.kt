package br.com.daldadex.iti.managecards.data.model

import com.google.gson.annotations.SerializedName

/** One FAQ topic: the IDS icon attribute name, its title and text. */
data class FaqTopicDTO(
    @SerializedName("icon")
    val iconName: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("text")
    val text: String = ""
)
