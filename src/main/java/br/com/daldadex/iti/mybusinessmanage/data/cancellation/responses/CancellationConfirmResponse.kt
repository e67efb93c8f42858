/*
 * Holds the cancellation confirmation payload read from JSON by Gson, keyed by each
 * SerializedName. It carries title and description text, a list of screen details, optional
 * cancellation-information and insufficient-funds sections, and buttons.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.ButtonsResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave empty strings, empty lists or null; callers
 * must null-check the two optional sections.
 */
data class CancellationConfirmResponse(
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("description") val description: String = emptyString(),
    @SerializedName("screen_details") val screenDetailsResponse: List<CancellationScreenDetailsResponse> = emptyList(),
    @SerializedName("cancellation_information") val cancellationInformationResponse: CancellationInformationResponse? = null,
    @SerializedName("insufficient_funds") val insufficientFundsResponse: CancellationInsufficientFundsResponse? = null,
    @SerializedName("buttons") val buttonsResponse: List<ButtonsResponse> = emptyList()
)
