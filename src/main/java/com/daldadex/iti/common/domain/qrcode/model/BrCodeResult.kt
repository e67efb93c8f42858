package com.daldadex.iti.common.domain.qrcode.model

import br.com.daldadex.sdk.android.core.exception.BackendException

/** Why a BR Code could not be decoded. */
sealed class BrCodeResult {
    object Timeout : BrCodeResult()
    data class BackendError(val exception: BackendException) : BrCodeResult()
    object Unknown : BrCodeResult()
}
