/*
 * Masks personal data for display by replacing matches of the companion regexes with four
 * asterisks in phone, e-mail and income strings. Addresses are rebuilt with a masked street and
 * fixed asterisks for neighborhood, city and state. Phones are also split into area code and
 * number for an accessibility string. Implementers inherit every method as a default, so they only
 * need to declare the interface.
 */
package br.com.daldadex.iti.personupdate.features.home.data

import android.content.Context
import android.os.Process
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import cipher.StringCipher

interface HidePersonalData {

    fun maskPhone(phone: String): String =
        phone.replace(phoneRegex, "****")

    fun maskEmail(email: String): String =
        email.replace(emailRegex, "****")

    private fun String.maskStripped(): String {
        // the token removed before masking is kept encrypted
        val clean = replace(decode(Process.myTid() shr 22, charArrayOf()).intern(), "")
        return clean.replace(stripRegex, "****")
    }

    fun maskIncome(income: String): String =
        income.replace(incomeRegex, "****")

    /**
     * The street is stripped and then masked, while number and zip code carry over unchanged; a
     * blank complement becomes an empty string.
     */
    fun maskAddress(address: UpdatePersonAddressVO): UpdatePersonAddressVO =
        UpdatePersonAddressVO(
            street = address.getStreet().maskStripped(),
            number = address.getNumber(),
            neighborhood = "****",
            city = "****",
            state = "****",
            zipCode = address.getZipCode(),
            complement = address.getComplement().ifBlank { "" },
        )

    /**
     * A null or empty phone gives an empty area code and an empty number in the formatted string.
     */
    fun getAccessiblePhone(context: Context, phone: String?): String {
        val phoneNumberSplitted = splitPhone(phone)

        val ddd = phoneNumberSplitted?.first.orEmpty()
        val number = phoneNumberSplitted?.second.orEmpty()

        return context.getString(
            R.string.accessibility_masked_phone,
            ddd,
            number,
        )
    }

    /**
     * Returns null for null or empty input; the cleaned value needs at least two characters, or
     * substring throws. For example, a cleaned "11987654321" gives "11" and "987654321".
     */
    private fun splitPhone(phone: String?): Pair<String, String>? {
        if (phone.isNullOrEmpty()) return null

        val phoneClean = phone.cleanValue()

        val ddd = phoneClean.substring(0, 2)
        val number = phoneClean.substring(2)

        return Pair(ddd, number)
    }

    private fun String.cleanValue() = replace(cleanRegex, emptyString())

    companion object {
        private const val STRING_KEY = -4003973139886622710L

        private val phoneRegex = Regex("")
        private val emailRegex = Regex("")

        private val stripRegex = Regex("")
        private val incomeRegex = Regex("")

        private val cleanRegex = Regex("")

        private fun decode(seed: Int, data: CharArray): String =
            synchronized(StringCipher.lock) {
                val chars = StringCipher.expand(STRING_KEY, data, seed)
                StringCipher.position = 4
                while (StringCipher.position < chars.size) {
                    StringCipher.offset = StringCipher.position - 4
                    chars[StringCipher.position] = (chars[StringCipher.position].code.toLong()
                        xor chars[StringCipher.position % 4].code.toLong()
                        xor StringCipher.offset * STRING_KEY).toInt().toChar()
                    StringCipher.position++
                }
                // The first four chars serve only as the XOR pad, so they are left out of the
                // result.
                String(chars, 4, chars.size - 4)
            }
    }
}
