package br.com.daldadex.iti.pix.core.domain.mapper

import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyMask
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.CNPJ_MASK
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.CPF_MASK
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PHONE_MASK_WITH_DDI

/** A pix key's type as shown to the user: how its value is masked. */
enum class PixKeyType(private val mask: String?) {
    CPF(CPF_MASK),
    CNPJ(CNPJ_MASK),
    EMAIL(null),
    PHONE(PHONE_MASK_WITH_DDI),
    RANDOM(null);

    fun maskKey(key: String): String = mask?.let { key.applyMask(it) } ?: key
}

fun keyTypeOf(type: KeyTypeBO): PixKeyType = PixKeyType.valueOf(type.name)
