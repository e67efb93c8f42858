package br.com.daldadex.iti.sdk.itiktxcore.extensions

// Masks, Brazilian documents (CPF, CNPJ), phones, zip codes and bank slip codes.

private const val CPF_PATTERN = "###.###.###-##"
private const val CNPJ_PATTERN = "##.###.###/####-##"
private const val PHONE_PATTERN = "(##) #####-####"
private const val LANDLINE_PATTERN = "(##) ####-####"
private const val ZIP_CODE_PATTERN = "#####-###"

/**
 * Puts the characters of this text in the '#' places of [pattern]; the other characters of the
 * pattern are copied. The result ends with the last character of this text.
 */
fun String.applyMask(pattern: String): String {
    val result = StringBuilder()
    var index = 0
    for (symbol in pattern) {
        if (index >= length) break
        if (symbol == '#') result.append(this[index++]) else result.append(symbol)
    }
    return result.toString()
}
fun String.formatWithPattern(pattern: String): String = applyMask(pattern)
fun applyPattern(text: String, pattern: String): String = text.applyMask(pattern)

/** Drops the characters that masks add: dots, dashes, slashes, brackets and spaces. */
fun String.removeMask(): String = replace(Regex("[.\\-/()\\s]"), EMPTY)
fun String.unmask(): String = removeMask()
fun String.unMask(): String = removeMask()
fun String.unformat(): String = onlyDigits()

fun String.formatCpf(): String = onlyDigits().applyMask(CPF_PATTERN)
@JvmName("formatCpfOf")
fun formatCpf(document: String): String = document.formatCpf()
fun String.formatCnpj(): String = onlyDigits().applyMask(CNPJ_PATTERN)
/** CPF mask for up to 11 digits, CNPJ mask above. */
fun String.formatDocument(): String = if (onlyDigits().length <= 11) formatCpf() else formatCnpj()
@JvmName("formatDocumentOf")
fun formatDocument(document: String?): String = document?.formatDocument().orEmpty()
fun String.formatDocumentNumber(): String = onlyDigits()
fun String.isCpf(): Boolean = onlyDigits().length == 11
fun String.isDocumentCpf(): Boolean = isCpf()

/** Check digits of a CPF (11 digits, not all equal). */
fun String.isValidCpf(): Boolean {
    val digits = onlyDigits()
    if (digits.length != 11 || digits.all { it == digits[0] }) return false
    val numbers = digits.map { it - '0' }
    fun checkDigit(count: Int): Int {
        val sum = (0 until count).sumOf { numbers[it] * (count + 1 - it) }
        return (sum * 10 % 11).let { if (it == 10) 0 else it }
    }
    return checkDigit(9) == numbers[9] && checkDigit(10) == numbers[10]
}
fun String.validateCpf(): Boolean = isValidCpf()

/** Check digits of a CNPJ (14 digits, not all equal). */
fun String.isValidCnpj(): Boolean {
    val digits = onlyDigits()
    if (digits.length != 14 || digits.all { it == digits[0] }) return false
    val numbers = digits.map { it - '0' }
    fun checkDigit(count: Int): Int {
        val weights = (2..9).toList()
        val sum = (0 until count).sumOf { numbers[count - 1 - it] * weights[it % weights.size] }
        return (sum % 11).let { if (it < 2) 0 else 11 - it }
    }
    return checkDigit(12) == numbers[12] && checkDigit(13) == numbers[13]
}
fun String.isValidDocument(): Boolean = isValidCpf() || isValidCnpj()

// Phones.
fun formatPhone(phone: String): String = phone.onlyDigits().let { digits ->
    when {
        digits.length == 13 && digits.startsWith("55") -> "+55 " + digits.drop(2).applyMask(PHONE_PATTERN)
        digits.length == 10 -> digits.applyMask(LANDLINE_PATTERN)
        else -> digits.applyMask(PHONE_PATTERN)
    }
}
/** Keeps the area code and the last four digits: "(11) *****-4321". */
fun String.hidePhone(): String {
    val digits = onlyDigits().takeLast(11)
    if (digits.length < 6) return this
    return "(${digits.take(2)}) " + "*".repeat(digits.length - 6) + "-" + digits.takeLast(4)
}
/** The area code and the number of a phone, each spelled digit by digit. */
fun String.toAccessibilityPhoneParts(): Pair<String, String> {
    val digits = onlyDigits().takeLast(11)
    return digits.take(2).toSpokenText() to digits.drop(2).toSpokenText()
}
fun String.toAccessiblePhone(): String = toAccessibilityPhoneParts().let { "${it.first} ${it.second}" }

// Zip codes.
fun String.formatZipCode(): String = onlyDigits().applyMask(ZIP_CODE_PATTERN)
fun String.isValid(): Boolean = ZipCodeValidator.isValid(this)

object ZipCodeValidator {
    /** A zip code is valid with exactly eight digits, masked or not. */
    fun isValid(zipCode: CharSequence?): Boolean =
        zipCode != null && Regex("^\\d{5}-?\\d{3}$").matches(zipCode.trim())
}

// Bank slips: 47 or 48 digit lines and 44 digit bar codes.
fun String.toBarcodeValue(): String = onlyDigits()
fun String.formatBarcode(): String = onlyDigits().let { digits ->
    when (digits.length) {
        47 -> digits.applyMask("#####.##### #####.###### #####.###### # ##############")
        48 -> digits.applyMask("############ ############ ############ ############")
        else -> digits
    }
}
fun String.formatAsBankslipCode(): String = formatBarcode()
fun String.toBankSlipAccessibility(): String = onlyDigits().chunked(5).joinToString(", ") { it.toSpokenText() }
fun String.toBarcodeAccessibility(): String = onlyDigits().chunked(4).joinToString(", ") { it.toSpokenText() }
fun String.toAccessibilityDescription(): String = toBankSlipAccessibility()
