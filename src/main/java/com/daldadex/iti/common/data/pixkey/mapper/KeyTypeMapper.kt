/*
 * Translates each data-layer key type into its domain counterpart; EVP is the only renamed case,
 * becoming RANDOM.
 */
package com.daldadex.iti.common.data.pixkey.mapper

import com.daldadex.iti.common.domain.pixkey.model.KeyTypeBO
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeDTO

/**
 * Because the when is the function's value, it must cover every KeyTypeDTO constant, so a new one
 * fails to compile until it is mapped here.
 */
fun KeyTypeDTO.toKeyTypeBO() = when (this) {
    KeyTypeDTO.CPF -> KeyTypeBO.CPF
    KeyTypeDTO.CNPJ -> KeyTypeBO.CNPJ
    KeyTypeDTO.EMAIL -> KeyTypeBO.EMAIL
    KeyTypeDTO.PHONE -> KeyTypeBO.PHONE
    KeyTypeDTO.EVP -> KeyTypeBO.RANDOM
}
