/*
 * Converts an OwnerDTO into a domain OwnerBO; a null document or bank account stays null.
 */
package br.com.daldadex.iti.pix.core.data.dto

import br.com.daldadex.iti.pix.core.domain.entity.OwnerBO

fun OwnerDTO.transformToOwnerBO(): OwnerBO = OwnerBO(id = id,
    name = name,
    document = document?.toDocumentBO(),
    bankAccount = bankAccount?.transformToBankAccountBO())
