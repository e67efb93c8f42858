/*
 * Copies a ModalDeleteDTO into a ModalDeleteBO. Description, title and subtitle are passed by
 * position, so their order must match the ModalDeleteBO constructor.
 */
@file:JvmName("ModalDeleteDTOKt")

package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.ModalDeleteBO

fun ModalDeleteDTO.toModalDeleteBO(): ModalDeleteBO {
    return ModalDeleteBO(
        this.description,
        this.title,
        this.subtitle
    )
}
