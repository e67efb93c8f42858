/*
 * Maps error type strings to refund error constants; lookup goes by each constant's type string,
 * not by its enum name.
 */
package br.com.daldadex.iti.pix.refund.domain.model

enum class RefundErrorType(val type: String) {
    ACCOUNT_UNAVAILABLE("ACCOUNT_UNAVAI"),
    TRANSACTION_TIMEOUT("TRANSACTION_TIMEOUT"),
    TOTAL_REFUNDED_OVERFLOW_ORIGINAL_AMOUNT("TOTAL_REFUNDED_OVERFLOW_ORIGINAL_AMOUNT"),
    INTERNAL_ERROR("DEADLINE_EXCEEDED"),
    LABLE("LABLE"),
    INSUFFICIENT_BALANCE("INSUFFICIENT_FUNDS");

    companion object {

        // Unknown types fall back to INTERNAL_ERROR
        fun fromType(type: String): RefundErrorType {
            var errorType: RefundErrorType? = null
            val values = RefundErrorType.values()
            for (value in values) {
                // The match is exact and case-sensitive. For example, "DEADLINE_EXCEEDED" yields
                // INTERNAL_ERROR, while "INTERNAL_ERROR" itself matches nothing and reaches the
                // same result only through the default.
                if (value.type.equals(type)) {
                    errorType = value
                    break
                }
            }
            if (errorType == null) {
                errorType = INTERNAL_ERROR
            }
            return errorType
        }
    }
}
