/*
 * Gson response model that maps the JSON "options" array onto the property item.
 */
package itau.com.avimessenger.feature.message.model.response

import com.google.gson.annotations.SerializedName

data class NextOptionsAvi (
    @SerializedName("options")
    val item: List<ResponseOptions>
)
