/*
 * Gson-mapped reminder consent entry whose id, title, description and date are all kept as
 * strings.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class ReminderConsentResponse(
    @SerializedName("id") var id: String,
    @SerializedName("title") var title: String,
    @SerializedName("description") var description: String,
    @SerializedName("date") var date: String
)
