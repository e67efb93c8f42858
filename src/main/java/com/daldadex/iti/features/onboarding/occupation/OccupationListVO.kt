/*
 * Converts an OccupationListBO into a list of OccupationVO items. Null fields become empty text or
 * false, and a null list leaves occupations empty.
 */
package com.daldadex.iti.features.onboarding.occupation

import com.daldadex.iti.common.domain.person.OccupationListBO

data class OccupationListVO(private val occupationListBO: OccupationListBO) {
    val occupations: MutableList<OccupationVO> = mutableListOf()

    init {
        occupationListBO.occupationList?.forEach {
            occupations.add(
                OccupationVO(
                    it.id ?: "",
                    it.occupationDescription ?: "",
                    it.isCbo ?: false
                )
            )
        }
    }
}
