/*
 * Gson model of the on-demand migration's start screen: status, tag, titles, two banners, two
 * buttons, a modal and a list of steps. Button is also the button type of OnDemandSuccessResponse.
 * Every field is nullable, so a missing key is read as null.
 */
package br.com.daldadex.iti.migration.data.response

import com.google.gson.annotations.SerializedName

/**
 * The on-demand migration's start screen as the server sends it.
 */
data class OnDemandResponse(
    @SerializedName("onDemandStatus") val onDemandStatus: String?,
    @SerializedName("tagInfo") val tagInfo: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("cardBanner") val cardBanner: Banner?,
    @SerializedName("forgetPasswordBanner") val forgetPasswordBanner: Banner?,
    @SerializedName("primaryButton") val primaryButton: Button?,
    @SerializedName("secondaryButton") val secondaryButton: Button?,
    @SerializedName("modal") val modal: Modal?,
    @SerializedName("steps") val steps: List<Step>?
) {
    /**
     * One shape for both the card banner and the forget-password banner.
     */
    data class Banner(
        @SerializedName("action") val action: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("subTitle") val subTitle: String?,
        @SerializedName("title") val title: String?
    )

    /**
     * Shared by the primary, secondary, modal and step buttons, and by
     * OnDemandSuccessResponse.button.
     */
    data class Button(
        @SerializedName("action") val action: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?
    )

    /**
     * Besides its title and button, the modal holds a list of options and a list of loading
     * entries.
     */
    data class Modal(
        @SerializedName("title") val title: String?,
        @SerializedName("primaryButton") val primaryButton: Button?,
        @SerializedName("options") val options: List<Option>?,
        @SerializedName("loading") val loading: List<Loading>?
    ) {
        data class Option(
            @SerializedName("title") val title: String?,
            @SerializedName("icon") val icon: String?
        )

        /**
         * Each loading entry pairs a text with a nullable Int delay.
         */
        data class Loading(
            @SerializedName("description") val description: String?,
            @SerializedName("delay") val delay: Int?
        )
    }

    /**
     * A step can carry its own Button.
     */
    data class Step(
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subTitle") val subTitle: String?,
        @SerializedName("button") val button: Button?
    )
}
