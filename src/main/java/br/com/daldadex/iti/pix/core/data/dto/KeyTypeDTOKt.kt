/*
 * Maps the five KeyTypeDTO cases to KeyTypeBO, with EVP becoming RANDOM and the others keeping
 * their names.
 */
package br.com.daldadex.iti.pix.core.data.dto

import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO

fun KeyTypeDTO.toKeyTypeBO() = when (this) {
    KeyTypeDTO.CPF -> KeyTypeBO.CPF
    KeyTypeDTO.CNPJ -> KeyTypeBO.CNPJ
    KeyTypeDTO.EMAIL -> KeyTypeBO.EMAIL
    KeyTypeDTO.PHONE -> KeyTypeBO.PHONE
    KeyTypeDTO.EVP -> KeyTypeBO.RANDOM
}
