package com.daldadex.iti.features.profilepicture.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Enum utilizado para identificar o tipo de imagem de avatar que está sendo utilizada
 */
enum class PictureType {
    @SerializedName("iticon")
    ITICON,
    @SerializedName("image")
    PICTURE
}
