package br.com.daldadex.iti.safelist.extensions

import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKey

/** The key as the server takes it: documents and phone numbers without their mask, the rest trimmed. */
fun String.cleanPixKey(key: PixKey): String =
    when (key) {
        PixKey.CPF, PixKey.CNPJ, PixKey.CPF_OR_PHONE_NUMBER -> filter { it.isDigit() }
        PixKey.PHONE_NUMBER -> "+" + filter { it.isDigit() }
        PixKey.EMAIL, PixKey.RANDOM -> trim()
    }
