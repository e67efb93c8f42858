/*
 * Carries the hub cash-in configuration parsed from JSON and converts it to the domain model; its
 * fields are private, so toModel is how callers read them.
 */
package br.com.daldadex.iti.setup.data.hubcashin.custom.model

import android.os.Parcelable
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ConfigHubCashInModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigHubCashInResponse(

    @SerializedName("title")
    private val title: String = "",

    @SerializedName("subtitle")
    private val subTitle: String = "",

    @SerializedName("btnMenu")
    private val btnMenu: String = "",

    @SerializedName("actionList")
    private val actionList: List<ActionListResponse> = mutableListOf()

): Parcelable {
    /**
     * Actions are converted one by one and collected into a new mutable list.
     */
    fun toModel() = ConfigHubCashInModel(
        title = this.title,
        subTitle = this.subTitle,
        btnMenu = this.btnMenu,
        actionList = this.actionList.map { it.toModel() }.toMutableList()
    )
}
