package br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model

import br.com.daldadex.iti.creditcard.features.analysiscredit.ui.IconButtonsAnalysis
import com.google.gson.annotations.SerializedName

/**
 * Consist of info that is used to render the buttons action
 *
 * @property name name of buttons action
 * @property action this action is a keyword to trigger events for buttons action
 * @property tracking The key used for tracking
 * @property icon This is information key for displaying the image of the buttons action
 * @property link link of the buttons action
 */
data class ButtonsActionResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("tracking")
    val tracking: String?,
    @SerializedName("icon")
    val icon: IconButtonsAnalysis,
    @SerializedName("link")
    val link: String,
)
