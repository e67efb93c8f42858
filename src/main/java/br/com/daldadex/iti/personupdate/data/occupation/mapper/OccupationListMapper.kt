/*
 * Converts the network occupation list into its domain form, copying each entry's id, description
 * and isCbo flag field by field into an OccupationBO.
 */
package br.com.daldadex.iti.personupdate.data.occupation.mapper

import br.com.daldadex.iti.personupdate.data.occupation.model.OccupationDTO
import br.com.daldadex.iti.personupdate.data.occupation.model.OccupationListDTO
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationBO
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationListBO

class OccupationListMapper {

    fun map(dto: OccupationListDTO): OccupationListBO {
        // A null occupationList stays null in the result rather than becoming empty, and an empty
        // list maps to an empty list.
        return OccupationListBO(dto.occupationList?.let { mapOccupations(it) })
    }

    private fun mapOccupations(data: List<OccupationDTO>): List<OccupationBO> {
        return data.map {
            OccupationBO(
                it.id,
                it.occupationDescription,
                it.isCbo
            )
        }
    }
}
