/*
 * Maps a rate card from JSON, keeping two separate fee lists read from list_one and list_two.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: open lands in shouldOpened, which stays null rather
 * than false when the key is absent.
 */
data class CardRateResponse (

	@SerializedName("position")
    var position: Int? = null,

	@SerializedName("open")
    var shouldOpened: Boolean? = null,

	@SerializedName("title")
    var title: String? = null,

	@SerializedName("list_one")
    var feesInformationResponseOne: List<FeesInformationResponse>? = null,

	@SerializedName("list_two")
    var feesInformationResponseTwo: List<FeesInformationResponse>? = null,

	@SerializedName("button_arrow")
    var buttonArrowResponse: ButtonArrowResponse? = null,

	@SerializedName("flags")
    var flagsCardResponse: FlagsCardResponse? = null
)
