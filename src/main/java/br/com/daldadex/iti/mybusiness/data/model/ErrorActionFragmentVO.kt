/*
 * Error action with a tag defaulting to "TentarDeNovo" and an optional name.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class ErrorActionFragmentVO(
    val actionTag: String = "TentarDeNovo",
    val name: String? = null
)
