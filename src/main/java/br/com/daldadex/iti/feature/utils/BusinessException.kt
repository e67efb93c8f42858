/*
 * A namespace object for business error codes, with FEATURE_MAINTENANCE the only code.
 */
package br.com.daldadex.iti.feature.utils

object BusinessException {

    enum class ErrorCode {
        FEATURE_MAINTENANCE
    }
}
