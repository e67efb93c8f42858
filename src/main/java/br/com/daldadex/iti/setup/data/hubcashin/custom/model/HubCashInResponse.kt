/*
 * Wraps the optional config object of the hub cash-in JSON and turns it into a HubCashInModel.
 */
package br.com.daldadex.iti.setup.data.hubcashin.custom.model

import android.os.Parcelable
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ConfigHubCashInModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.HubCashInModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HubCashInResponse(
    @SerializedName("config")
    private val config: ConfigHubCashInResponse?
): Parcelable {
    fun toModel() : HubCashInModel {
        // A missing or null config falls back to a default ConfigHubCashInModel, so HubCashInModel
        // always receives a config.
        val localConfig = config?.toModel() ?: ConfigHubCashInModel()
        return (HubCashInModel(localConfig))
    }


}
