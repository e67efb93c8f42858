package br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions

import br.com.daldadex.iti.paymentclipboard.presentation.utils.PixKeyType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidCpf

private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
private val EVP = Regex("^[0-9a-fA-F]{8}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{12}$")
private val PHONE = Regex("^\\+55\\d{10,11}$")
private val CPF = Regex("^\\d{3}\\.?\\d{3}\\.?\\d{3}-?\\d{2}$")
private val CNPJ = Regex("^\\d{2}\\.?\\d{3}\\.?\\d{3}/?\\d{4}-?\\d{2}$")

/** The text without blanks of any kind; null when nothing is left. */
fun String.cleanedValue(): String? = replace(Regex("\\s"), "").takeIf { it.isNotEmpty() }

/** A Pix BR Code: an EMV payload (payload format indicator 01) naming the Pix domain. */
fun String.isQrCodePayload(): Boolean = startsWith("000201") && contains("br.gov.bcb.pix", ignoreCase = true)

/** The kind of Pix key this text is, or null when it is none (CPF and CNPJ need valid check digits). */
fun String.detectPixKeyType(): PixKeyType? {
    val value = cleanedValue() ?: return null
    return when {
        EMAIL.matches(value) -> PixKeyType.EMAIL
        EVP.matches(value) -> PixKeyType.EVP
        PHONE.matches(value) -> PixKeyType.PHONE
        CPF.matches(value) && value.isValidCpf() -> PixKeyType.CPF
        CNPJ.matches(value) && value.isValidCnpj() -> PixKeyType.CNPJ
        else -> null
    }
}
