/*
 * Gson model of the defence-not-sent screen. The server's button stays private and is exposed as
 * ButtonVO. The nested enum offers the drawables that can stand for an image key, through the
 * shared ResourcesProvider contract.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.defend.notsent

import androidx.annotation.DrawableRes
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.ButtonResponse
import br.com.daldadex.iti.mybusinesschargeback.data.mapper.toButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.ResourcesProvider
import com.google.gson.annotations.SerializedName

/** Why a defence was not sent; [resourceKey] names the picture, [state] the analytics page. */
data class ChargeBackDefendNotSentVO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val resourceKey: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("button") private val buttonResponse: ButtonResponse? = null
) {
    /**
     * Mapped anew on each read, so two reads give equal but separate objects; it is null when the
     * JSON has no button.
     */
    val button: ButtonVO? get() = buttonResponse?.toButtonVO()

    /**
     * Each constant pairs a key string the server may send with a drawable of this module.
     */
    enum class NotSentResourcesProvider(override val key: String, @DrawableRes override val resource: Int) : ResourcesProvider {
        BROKEN_PENCIL("broken_pencil", R.drawable.my_business_chargeback_img_broken_pencil),
        IN_MAINTENANCE("in_maintenance", R.drawable.my_business_chargeback_img_in_maintenance)
    }
}
