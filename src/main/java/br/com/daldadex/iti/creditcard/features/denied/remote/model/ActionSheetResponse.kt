/*
 * Gson-mapped action sheet payload, where each property reads the JSON key named in its
 * SerializedName and descriptions stays an ordered list of strings.
 */
package br.com.daldadex.iti.creditcard.features.denied.remote.model

import com.google.gson.annotations.SerializedName

data class ActionSheetResponse(

        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("tracker")
        val tracker: String,
        @SerializedName("descriptions")
        val descriptions : List<String>

)
