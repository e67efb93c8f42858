/*
 * Gson model for the full-list button: showButton also accepts the snake_case key show_button, and
 * title may be null.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import com.google.gson.annotations.SerializedName

data class SimplifiedListSettingsButton(
    @SerializedName(
        value = "showButton",
        alternate = ["show_button"]
    ) val showButton: Boolean,

    @SerializedName("title") val title: String?
)
