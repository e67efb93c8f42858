/*
 * Maps one address record from JSON through Gson. The JSON keys differ from the Kotlin names; for
 * example, "zip" fills zipcode and "principal" fills main.
 */
package com.daldadex.iti.common.data.person

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null, and readers must
 * handle that case.
 */
data class AddressDTO(

        @SerializedName("address_id")
        val id :String?,

        @SerializedName("principal")
        val main : Boolean?,

        @SerializedName("comercial")
        val business : Boolean?,

        @SerializedName("residencial")
        val home : Boolean?,

        @SerializedName("address")
        val street : String?,

        @SerializedName("number")
        val number : String?,

        @SerializedName("complement")
        val complement : String?,

        @SerializedName("neighborhood")
        val neighborHood : String?,

        @SerializedName("city")
        val city : String?,

        @SerializedName("zip")
        val zipcode : String?,

        @SerializedName("state")
        val state : String?,

        @SerializedName("data_atualizacao")
        val updateDate : String?
)
