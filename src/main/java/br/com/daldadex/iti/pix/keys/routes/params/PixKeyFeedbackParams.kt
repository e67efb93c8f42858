package br.com.daldadex.iti.pix.keys.routes.params

import android.os.Parcelable
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import kotlinx.parcelize.Parcelize

/**
 * What the feedback screen shows: its type and key, the dates its texts name, and whether it was
 * opened on its own (closing it then closes the whole task).
 */
@Parcelize
data class PixKeyFeedbackParams(
    val type: PixKeyFeedbackType,
    val pixKey: PixKey,
    val institution: String? = null,
    val requestDate: String = "",
    val portabilityDate: String? = null,
    val shouldRequestFinancialReview: Boolean = false,
    val isShareKey: Boolean = false,
    val isStandalone: Boolean = false
) : Parcelable
