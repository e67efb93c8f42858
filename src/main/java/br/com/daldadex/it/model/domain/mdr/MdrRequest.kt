/*
 * Request payload that Gson writes under the snake_case JSON keys source_holder and
 * parameter_name.
 */
package br.com.daldadex.it.model.domain.mdr

import br.com.daldadex.it.model.domain.common._SourceHolderDTO

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so this can be built with no arguments.
 */
data class MdrRequest(
    @SerializedName("source_holder")
    private val sourceHolder: _SourceHolderDTO = _SourceHolderDTO(),
    @SerializedName("parameter_name")
    private val parameterName: String = "",
)
