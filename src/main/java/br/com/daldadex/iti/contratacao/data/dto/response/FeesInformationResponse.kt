/*
 * One titled, described entry of a fee list; CardRateResponse holds two lists of these.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class FeesInformationResponse (

	@SerializedName("position")
	var position : Int? = null,
	@SerializedName("title")
	var title : String? = null,
	@SerializedName("description")
	var description : String? = null
)
