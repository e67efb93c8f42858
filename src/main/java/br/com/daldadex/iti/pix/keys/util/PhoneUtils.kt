package br.com.daldadex.iti.pix.keys.util

/**
 * Splits a phone key ("+5511912345678") into country code, area code and number. A value that is
 * not a Brazilian mobile number gives empty parts.
 */
class PhoneUtils {

    fun getCountryCode(value: String): String = split(value)?.first.orEmpty()

    fun getAreaCode(value: String): String = split(value)?.second.orEmpty()

    fun getPhoneNumber(value: String): String = split(value)?.third.orEmpty()

    private fun split(value: String): Triple<String, String, String>? {
        val digits = value.filter(Char::isDigit)
        if (!digits.startsWith(BRAZIL) || digits.length !in 12..13) return null
        return Triple(BRAZIL, digits.substring(2, 4), digits.substring(4))
    }

    private companion object {
        const val BRAZIL = "55"
    }
}
