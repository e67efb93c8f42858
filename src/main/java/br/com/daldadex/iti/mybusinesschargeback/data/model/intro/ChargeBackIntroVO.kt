/*
 * Gson model of the chargeback intro screen, returned as it is by the intro endpoint.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.intro

import br.com.daldadex.iti.mybusinesschargeback.data.ButtonResponse
import br.com.daldadex.iti.mybusinesschargeback.data.mapper.toButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import com.google.gson.annotations.SerializedName

/** The chargeback explanation shown before the list; [imageKey] names an ImageHelperResourcesProvider. */
data class ChargeBackIntroVO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val imageKey: String? = null,
    @SerializedName("button") private val buttonResponse: ButtonResponse? = null
) {
    /**
     * Built from the private buttonResponse on each read, so callers only handle ButtonVO; it is
     * null when the server sends no button.
     */
    val button: ButtonVO? get() = buttonResponse?.toButtonVO()
}
