/*
 * Error screen model that takes its title and subtitle as plain nullable strings, with a nullable
 * button visibility flag; tags, image and action fall back to defaults when omitted.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class ErrorFragmentVO(
    val tagSection: String = "SeuNegocio",
    val tagPageError: String = "ErroGenerico",
    val tagActionClose: String = "Fechar",
    val tagAdjustToken: String = defaultString(),
    val title: String? = null,
    val subtitle: String? = null,
    val buttonVisibility: Boolean? = null,
    val image: Int = R.drawable.my_business_img_broken_pencil,
    val action: ErrorActionFragmentVO = ErrorActionFragmentVO()
)
