/*
 * Each entry pairs a title string resource with a plain pageName string. All five entries share
 * the same try-later description.
 */
package br.com.daldadex.iti.pix.keys.model

import androidx.annotation.StringRes
import br.com.daldadex.iti.pix.keys.R

/** The error screens of the feature: what failed, told by a title and a description. */
enum class PixKeyError(@StringRes val title: Int, @StringRes val description: Int, val pageName: String) {
    /**
     * Arguments follow the constructor order: title, description, pageName.
     */
    PIX_REGISTRATION_ERROR(R.string.pix_my_keys_error_registration_title, R.string.pix_my_keys_error_try_later, "ErroCadastroChave"),
    PIX_PORTABILITY_ERROR(R.string.pix_my_keys_error_portability_title, R.string.pix_my_keys_error_try_later, "ErroPortabilidade"),
    PIX_CLAIM_ERROR(R.string.pix_my_keys_error_claim_title, R.string.pix_my_keys_error_try_later, "ErroReivindicacao"),
    PIX_EXCLUSION_ERROR(R.string.pix_my_keys_error_exclusion_title, R.string.pix_my_keys_error_try_later, "ErroExclusaoChave"),
    PIX_GENERIC_ERROR(R.string.pix_my_keys_error_generic_title, R.string.pix_my_keys_error_try_later, "ErroGenerico")
}
