package com.daldadex.iti.features.receive.domain.types

import android.content.Context
import com.daldadex.iti.features.receive.R

/**
 * The kinds of Pix key a QR code or link can carry. The server names them as the constants are
 * named; an unknown or missing name is read as a random key (EVP).
 */
enum class PixKeyDocumentType {
    CPF,
    CNPJ,
    PHONE,
    EMAIL,
    EVP;

    companion object {
        fun fromValue(value: String?): PixKeyDocumentType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: EVP

        fun toRequestValue(type: PixKeyDocumentType): String = type.name

        /** The key kind as the screens name it ("CPF", "celular", "chave aleatória"...). */
        fun getLabel(context: Context, type: PixKeyDocumentType): String = context.getString(
            when (type) {
                CPF -> R.string.receive_cpf
                CNPJ -> R.string.receive_cnpj
                PHONE -> R.string.receive_phone
                EMAIL -> R.string.receive_email
                EVP -> R.string.receive_random_key
            }
        )

        /** The icon-font glyph shown beside the key kind. */
        fun getDescription(context: Context, type: PixKeyDocumentType): String = context.getString(
            when (type) {
                CPF -> R.string.icon_pf
                CNPJ -> R.string.icon_pj
                PHONE -> R.string.icon_cellphone
                EMAIL -> R.string.icon_email
                EVP -> R.string.icon_password
            }
        )
    }
}
