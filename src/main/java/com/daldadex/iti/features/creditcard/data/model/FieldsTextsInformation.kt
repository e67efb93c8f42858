/*
 * Gson target that pairs a field's id and label with its list of DescriptionsTextInformation
 * entries.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class FieldsTextsInformation(
    @SerializedName("id")
    var id: String,
    @SerializedName("label")
    var label: String,
    @SerializedName("descriptions")
    var descriptions: List<DescriptionsTextInformation>
)
