package br.com.daldadex.iti.pix.keys.routes.params

import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import java.io.Serializable

data class PixKeyFeedbackParams(
    val type: PixKeyFeedbackType,
    val pixKey: PixKey,
    val institution: String? = null,
    val shouldRequestFinancialReview: Boolean = false,
    val isShareKey: Boolean = false
) : Serializable
