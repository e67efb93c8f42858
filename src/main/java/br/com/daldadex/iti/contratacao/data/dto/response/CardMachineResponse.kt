/*
 * Holds one card machine offer as Gson reads it from JSON, with each property bound to its
 * snake_case key by SerializedName.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys leave position at 0 and all other properties
 * null.
 */
data class CardMachineResponse (

	@SerializedName("position")
	var position : Int = 0,
	@SerializedName("title")
	var title : String? = null,
	@SerializedName("installments")
	var installments: String? = null,
	@SerializedName("in_cash")
	var inCash : String? = null,
	@SerializedName("description")
	var description : String? = null,
	@SerializedName("image")
	var image : String? = null,
	@SerializedName("promotional_tag")
	var promotionalTagResponse: PromotionalTagResponse? = null
)
