package br.com.daldadex.iti.sdk.customviews.utils

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDate
import java.text.SimpleDateFormat
import java.util.Date

object PasswordValidationUtil {

    private val repeatedDigitSequences = listOf(
        "000",
        "111",
        "222",
        "333",
        "444",
        "555",
        "666",
        "777",
        "888",
        "999"
    )

    // Rejeita a senha se alguma trinca de digitos for sequencial ou repetida, ou se a senha estiver bloqueada
    fun isValidPassword(password: String): Boolean {
        for (i in 0..3) {
            val seq = "${password[i]}${password[i + 1]}${password[i + 2]}"
            if (hasSequence(seq) || repeatedDigitSequences.contains(seq)
                || blockedPasswords.contains(
                    password
                )
            ) {
                return false
            }
        }
        return true
    }

    fun hasSequence(sequence: String) = ("".contains(sequence))

    /** True when some three digits in a row form a sequence (as [hasSequence] knows them). */
    fun hasSequentialNumbersViolation(password: String): Boolean =
        password.windowed(3).any { hasSequence(it) }

    /** False when the digits are all the same or three in a row repeat. */
    fun hasValidComposition(password: String): Boolean =
        hasMultipleChars(password) && password.windowed(3).none { repeatedDigitSequences.contains(it) }

    fun hasMultipleChars(password: CharSequence) =
        password.groupBy { it }.size > 1

    fun birthDateFormats(birthDate: String): List<String> {
        val list = mutableListOf<String>()

        val formatDefault = SimpleDateFormat("yyyy-MM-dd")
        var date = Date()
        if(birthDate.isValidDate()) {
            date = formatDefault.parse(birthDate) ?: Date()
        }

        for (format in dateFormats) {
            list.add(SimpleDateFormat(format).format(date).filter { it.isWhitespace().not() })
        }
        return list
    }

    // Senhas nao permitidas
    private val blockedPasswords = listOf(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )

    private val dateFormats = listOf(
        "",
        "",
        "",
        "",
        "",
        "dddddd",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
}
