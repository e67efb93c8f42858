/*
 * Error screen model where title, subtitle and image are Android resource ids; every field has a
 * default, so ErrorVO() alone gives the generic error content.
 */
package br.com.daldadex.iti.mybusiness.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

/**
 * Differs from ErrorFragmentVO, whose title and subtitle are nullable strings instead.
 */
data class ErrorVO(
    val tagSection: String = "SeuNegocio",
    val tagPageError: String = "ErroGenerico",
    val tagActionClose: String = "Fechar",
    val tagAdjustToken: String = defaultString(),
    @StringRes val title: Int = R.string.my_business_error_generic_error_title,
    @StringRes val subtitle: Int = R.string.my_business_error_generic_error_content,
    @DrawableRes val image: Int = R.drawable.my_business_img_broken_pencil,
    val action: ErrorActionVO = ErrorActionVO()
)
