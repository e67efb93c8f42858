/*
 * Holds installment and cash strings plus a nested button, each mapped from its JSON key by Gson.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class FooterResponse (

	@SerializedName("installments")
	var installments : String? = null,
	@SerializedName("in_cash")
	var inCash : String? = null,
	@SerializedName("button")
	var button: AccreditationButtonResponse? = null
)
