/*
 * Maps an occupation from JSON. Gson reads the id from either "id_ocupacao" or "id" but always
 * writes it as "id_ocupacao".
 */
package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

data class OccupationDTO(

        @SerializedName(value = "id_ocupacao", alternate = ["id"])
        val id : String?,

        @SerializedName("description")
        val occupationDescription : String?,

        @SerializedName("is_cbo")
        val isCbo: Boolean?
)
