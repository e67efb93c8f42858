package com.daldadex.iti.common.data.person.mapper

import com.daldadex.iti.common.data.person.OccupationListDTO
import com.daldadex.iti.common.domain.person.OccupationBO
import com.daldadex.iti.common.domain.person.OccupationListBO
import javax.inject.Inject

/** Maps the occupation lists the person service answers with. */
class OccupationListMapper @Inject constructor() {

    /** A missing list stays null; each occupation is copied field by field. */
    fun map(dto: OccupationListDTO): OccupationListBO =
        OccupationListBO(dto.occupationList?.map { OccupationBO(it.id, it.occupationDescription, it.isCbo) })
}
