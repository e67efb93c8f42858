/*
 * Plain holder for whether a code was valid, with no JSON name mapping.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

data class CodeValidation(

    val isValidCode: Boolean

)
