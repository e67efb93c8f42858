/*
 * Turns the key-list DTO into PixKeyListBO by converting each of the five key groups with
 * toPixKeyBO.
 */
package br.com.daldadex.iti.pix.core.domain.mapper

import br.com.daldadex.iti.pix.core.data.dto.PixKeyListDTO
import br.com.daldadex.iti.pix.core.data.dto.toPixKeyBO
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListBO
import br.com.daldadex.iti.sdk.itiktxcore.mapper.Mapper

class PixKeyMapper : Mapper<PixKeyListDTO, PixKeyListBO> {

    /**
     * A null group stays null instead of becoming an empty list, and an empty group stays empty.
     */
    override fun map(t: PixKeyListDTO): PixKeyListBO = PixKeyListBO(
        keysCPF = t.cpfKeys?.map { it.toPixKeyBO() },
        keysCNPJ = t.cnpjKeys?.map { it.toPixKeyBO() },
        keysEmail = t.emailKeys?.map { it.toPixKeyBO() },
        keysPhone = t.phoneKeys?.map { it.toPixKeyBO() },
        keysRandom = t.randomKeys?.map { it.toPixKeyBO() }
    )
}
