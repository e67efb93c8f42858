/*
 * Pairs a title with a list of images; both stay null when absent.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class FlagsCardResponse (

	@SerializedName("title")
	var title : String? = null,
	@SerializedName("images")
	var images : List<ImageFlagResponse>? = null
)
