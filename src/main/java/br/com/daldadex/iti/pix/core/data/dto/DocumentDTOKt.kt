/*
 * Maps DocumentDTO to domain DocumentBO, passing number before type positionally.
 */
@file:JvmName("DocumentDTOKt")

package br.com.daldadex.iti.pix.core.data.dto

import br.com.daldadex.iti.pix.core.domain.entity.DocumentBO

fun DocumentDTO.toDocumentBO(): DocumentBO {
    return DocumentBO(
        number,
        type
    )
}
