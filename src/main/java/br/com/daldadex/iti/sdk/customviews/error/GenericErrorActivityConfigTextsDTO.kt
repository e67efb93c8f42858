/*
 * Groups resource IDs for the generic error screen's title, texts, buttons, background and
 * drawables. Only title has a default; every other field stays null when unset.
 */
package br.com.daldadex.iti.sdk.customviews.error

import android.text.SpannableString
import br.com.daldadex.iti.sdk.customviews.R

data class GenericErrorActivityConfigTextsDTO(
    val title: Int = R.string.msg_generic_error_title,
    val description: Int? = null,
    val descriptionFormated: SpannableString? = null,
    val mainButtonTitle: Int? = null,
    val alternativeButtonTitle: Int? = null,
    val background: Int? = null,
    val buttonPrimaryDrawable: Int? = null,
    val drawable: Int? = null
)
