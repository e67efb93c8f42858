package com.elrerix.itilogotypeinstitutions

import br.com.iti.itilogotypeinstitutions.R

/**
 * Banks whose logo the app draws itself, by their clearing code (COMPE). The server gives an
 * institution by that code: as its type id, its internal id or its bank code. A code not listed has
 * no BankType, and the caller falls back to the logo URL or a generic picture.
 */
enum class BankType(val code: String, val bankIcon: Int) {
    BANCO_DO_BRASIL("001", R.drawable.bank_type_icon_banco_do_brasil),
    SANTANDER("033", R.drawable.bank_type_icon_santander),
    CAIXA("104", R.drawable.bank_type_icon_caixa),
    BRADESCO("237", R.drawable.bank_type_icon_bradesco),
    NUBANK("260", R.drawable.bank_type_icon_nubank);

    companion object {
        fun fromCode(code: String?): BankType? {
            val digits = code?.trim()?.trimStart('0') ?: return null
            return values().firstOrNull { it.code.trimStart('0') == digits }
        }

        fun fromId(id: String?): BankType? = fromCode(id)

        fun fromInternalId(internalId: String?): BankType? = fromCode(internalId)
    }
}
