/*
 * Wraps the nullable occupation list found under the "occupation_list" key in JSON.
 */
package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

data class OccupationListDTO(

        @SerializedName("occupation_list")
        val occupationList : List<OccupationDTO>?
)
