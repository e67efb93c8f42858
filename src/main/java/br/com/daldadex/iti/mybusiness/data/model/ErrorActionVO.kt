/*
 * Error action whose name is a string resource id, defaulting to the retry button text.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.mybusiness.R

data class ErrorActionVO(
    val actionTag: String = "TentarDeNovo",
    val name: Int = R.string.my_business_button_retry
)
