package com.daldadex.iti.common.navigate.payment

/**
 * Why cancelling a scheduled payment failed, by the error code the backend answers with; a code
 * that no value carries is [GENERIC].
 */
enum class CancelScheduledError(val code: String?) {
    GENERIC(null);

    companion object {
        fun fromCode(code: String?): CancelScheduledError =
            values().firstOrNull { it.code != null && it.code == code } ?: GENERIC
    }
}
