/*
 * Maps error code strings to entries, falling back to CASH_IN when the code is null or unknown.
 */
package br.com.daldadex.iti.mygoals.domain.enum_

enum class ErrorCodeEnum(val code: String) {
    CASH_IN("MG5001"),
    SCHEDULER("MG5002")
    ;

    companion object {
        private val map = ErrorCodeEnum.values().associateBy(ErrorCodeEnum::code)

        fun fromCode(type: String?): ErrorCodeEnum = map[type] ?: CASH_IN
    }
}
