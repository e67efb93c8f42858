/*
 * Immutable value holding address number, complement, income and occupation; number and complement
 * default to empty.
 */
package com.daldadex.iti.features.onboarding.nonclient.address

import com.daldadex.iti.features.onboarding.occupation.OccupationVO

data class NonClientComplementDataVO(
    val addressNumber: String = "",
    val addressComplement: String = "",
    val income: Double,
    val occupation: OccupationVO
)
