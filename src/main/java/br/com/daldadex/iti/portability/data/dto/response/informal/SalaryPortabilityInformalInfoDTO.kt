/*
 * One titled card with a description, an image name and an optional button. Any field can be null.
 */
package br.com.daldadex.iti.portability.data.dto.response.informal

import br.com.daldadex.iti.portability.data.dto.response.common.SalaryPortabilityButton
import com.google.gson.annotations.SerializedName

data class SalaryPortabilityInformalInfoDTO(
    @SerializedName("titulo") val title: String?,
    @SerializedName("descricao") val description: String?,
    @SerializedName("imagem") val imageName: String?,
    @SerializedName("botao") val button: SalaryPortabilityButton?
)
