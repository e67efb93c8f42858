package com.daldadex.iti.core.extensions

import android.util.Patterns
import java.text.Normalizer
import java.util.Locale
import java.util.UUID

/*
 * Texts: empty defaults, the masks of Brazilian documents, phones and postal codes (and taking
 * them off), names, normalisation for search, and validation of what the user types.
 */

const val EMPTY_STRING = ""

private val PT_BR = Locale("pt", "BR")

// ---------------------------------------------------------------- empty and default values

fun emptyString(): String = EMPTY_STRING
fun defaultString(): String = EMPTY_STRING
fun defaultStringValue(): String = EMPTY_STRING
fun defaultIfNull(): String = EMPTY_STRING
fun emptyText(): String = EMPTY_STRING
fun defaultText(): String = EMPTY_STRING
fun defaultButtonText(): String = EMPTY_STRING
fun defaultValueText(): String = EMPTY_STRING

fun String?.orDefault(default: String = EMPTY_STRING): String = this ?: default
fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()
fun String?.isFilled(): Boolean = !isNullOrBlank()
fun String?.isBlankText(): Boolean = isNullOrBlank()

/** Trimmed text, or empty for none. */
fun String?.safeTrim(): String = this?.trim().orEmpty()
fun String?.trimText(): String = safeTrim()

/** Discards a value (ends an expression used as a statement). */
fun Any?.consume() = Unit

/** Makes a `when` used as a statement exhaustive: the compiler then checks every branch. */
val <T> T.exhaustive: T get() = this

// ---------------------------------------------------------------- digits and masks

/** Only the digits of the text (masks, spaces and signs taken off). */
fun String.digitsOnly(): String = filter { it.isDigit() }
fun CharSequence?.onlyDigits(): String = this?.toString()?.digitsOnly().orEmpty()
fun String.onlyNumbers(): String = digitsOnly()
fun String.justNumbers(): String = digitsOnly()
fun CharSequence?.unmask(): String = onlyDigits()
fun String.removeMask(): String = digitsOnly()
fun String.removeFormatting(): String = digitsOnly()
fun String.stripFormatting(): String = digitsOnly()
fun String.toPlainNumber(): String = unmaskMonetary()
fun String.unformatValue(): String = unmaskMonetary()
fun String.removeZipMask(): String = digitsOnly()
fun String.normalizeCode(): String = digitsOnly()
fun String.normalizeDocument(): String = digitsOnly()
fun String?.toNumericString(): String = this?.digitsOnly().orEmpty()

@JvmName("removeMaskOf")
fun removeMask(text: String): String = text.digitsOnly()

/** The text without whitespace of any kind (spaces, tabs, no-break spaces). */
fun String.replaceWhitespaceChars(): String = replace(Regex("\\s"), EMPTY_STRING)

fun String.replaceRegex(regex: String, replacement: String): String = replace(Regex(regex), replacement)

/** Phone-like text without letters, spaces and punctuation other than a leading "+". */
fun String.sanitize(): String = trim().replace(Regex("[^0-9+]"), EMPTY_STRING)

fun String.containsNumber(): Boolean = any { it.isDigit() }

fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

/** True for no number at all: empty, blank or only zeros. */
fun String?.isBlankNumber(): Boolean = this?.digitsOnly()?.trimStart('0').isNullOrEmpty()

/**
 * Puts the digits of the text into [mask], where each '#' takes one digit; the mask stops where
 * the digits end.
 */
fun String.applyMask(mask: String): String {
    val digits = digitsOnly()
    val out = StringBuilder()
    var index = 0
    for (char in mask) {
        if (index >= digits.length) break
        if (char == '#') out.append(digits[index++]) else out.append(char)
    }
    return out.toString()
}

fun String.formatWithMask(mask: String): String = applyMask(mask)
fun String.formatPhoneWithPattern(mask: String): String = applyMask(mask)
fun String.formatCpfCnpj(mask: String): String = applyMask(mask)

// ---------------------------------------------------------------- documents (CPF, CNPJ)

private const val CPF_MASK = "###.###.###-##"
private const val CNPJ_MASK = "##.###.###/####-##"

/** Whether the text holds a CPF (11 digits) rather than a CNPJ. */
fun String.isCpf(): Boolean = digitsOnly().length == 11

fun String.formatCpf(): String = applyMask(CPF_MASK)
fun String.formatCnpj(): String = applyMask(CNPJ_MASK)

/** A CPF or CNPJ with its mask; any other text as it is. */
fun String.formatDocument(): String = when (digitsOnly().length) {
    11 -> formatCpf()
    14 -> formatCnpj()
    else -> this
}

fun String.formatDocumentNumber(): String = formatDocument()
fun String.toDisplayFormat(): String = formatDocument()

@JvmName("formatDocumentOf")
fun formatDocument(document: String): String = document.formatDocument()

fun formatCounterpartyDocument(document: String): String = document.formatDocument()

/**
 * A CPF shown as the receipts show it, with only its middle digits: ***.456.789-**. A CNPJ is
 * public and keeps all of them.
 */
fun String.maskDocument(): String {
    val digits = digitsOnly()
    if (digits.length != 11) return formatDocument()
    return "***.${digits.substring(3, 6)}.${digits.substring(6, 9)}-**"
}

fun String.maskCpf(): String = maskDocument()
fun String.maskedDocument(): String = maskDocument()
fun String.toMaskedFormat(): String = maskDocument()
fun String.toShortFormat(): String = maskDocument()

/** A document that came with hidden digits ("*") shown with its mask, the hidden digits as 0. */
fun String.formatMaskedDocumentWithZeromize(): String = replace('*', '0').formatDocument()

/** Valid check digits for a CPF (11 digits) or a CNPJ (14). */
fun String.isValidDocument(): Boolean {
    val digits = digitsOnly()
    return when (digits.length) {
        11 -> digits.isValidCpfDigits()
        14 -> digits.isValidCnpjDigits()
        else -> false
    }
}

fun String.isValidCpfCnpj(): Boolean = isValidDocument()

fun isValidCpf(document: String): Boolean = document.digitsOnly().let { it.length == 11 && it.isValidCpfDigits() }

private fun String.isValidCpfDigits(): Boolean {
    if (all { it == this[0] }) return false
    val numbers = map { it - '0' }
    fun digit(count: Int): Int {
        val sum = (0 until count).sumOf { numbers[it] * (count + 1 - it) }
        return (sum * 10 % 11).let { if (it == 10) 0 else it }
    }
    return digit(9) == numbers[9] && digit(10) == numbers[10]
}

private fun String.isValidCnpjDigits(): Boolean {
    if (all { it == this[0] }) return false
    val numbers = map { it - '0' }
    fun digit(count: Int): Int {
        val weights = if (count == 12) listOf(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2) else listOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)
        val rest = (0 until count).sumOf { numbers[it] * weights[it] } % 11
        return if (rest < 2) 0 else 11 - rest
    }
    return digit(12) == numbers[12] && digit(13) == numbers[13]
}

/** The account of a CPF holder: the CPF's digits. */
fun String.convertCpfToAccount(): String = digitsOnly()

// ---------------------------------------------------------------- phones

/** A Brazilian phone with its mask: (11) 98765-4321, (11) 3456-7890, or as it is. */
fun String.formatPhone(): String {
    val digits = digitsOnly().removePrefix("55").takeIf { digitsOnly().length > 11 } ?: digitsOnly()
    return when (digits.length) {
        11 -> digits.applyMask("(##) #####-####")
        10 -> digits.applyMask("(##) ####-####")
        9 -> digits.applyMask("#####-####")
        8 -> digits.applyMask("####-####")
        else -> this
    }
}

fun String.formatPhoneNumber(): String = formatPhone()

/** The phone as a screen reader should say it: the number's digits one by one, without the area code. */
fun String.formatSpokenPhone(): String = digitsOnly().let { if (it.length > 9) it.substring(2) else it }.spelledOut()

/** The area code as a screen reader should say it. */
fun String.formatSpokenPhoneCode(): String = digitsOnly().let { if (it.length > 9) it.take(2) else EMPTY_STRING }.spelledOut()

/** A phone number with digits only and without the country code 55 of a local number. */
fun String.normalizePhoneNumber(): String = sanitize().let { if (it.startsWith("+55")) it.substring(3) else it }

/** A Brazilian mobile number: area code and nine digits starting with 9 (or the nine digits alone). */
fun String.isMobileNumber(): Boolean {
    val digits = digitsOnly().let { if (it.startsWith("55") && it.length == 13) it.substring(2) else it }
    return (digits.length == 11 && digits[2] == '9') || (digits.length == 9 && digits[0] == '9')
}

fun String.isValidCellPhone(): Boolean = isMobileNumber()

/** A number that is not a plain local phone: international (+…) or a short service number. */
fun String.isSpecialNumber(): Boolean = startsWith("+") || digitsOnly().length in 3..5

/** A phone with area code: 10 or 11 digits, the area code not starting with 0. */
fun CharSequence?.isValidPhone(): Boolean = onlyDigits().let { it.length in 10..11 && it[0] != '0' }

// ---------------------------------------------------------------- postal codes

/** A CEP with its mask: 01234-567. */
fun String.formatZipCode(): String = applyMask("#####-###")
fun String.formatCEP(): String = formatZipCode()
fun String.toMaskedZip(): String = formatZipCode()

@JvmName("formatZipCodeOf")
fun formatZipCode(zipCode: String): String = zipCode.formatZipCode()

fun String.isValidZipCode(): Boolean = digitsOnly().length == 8

/** Whether the typed CEP has all its 8 digits. */
fun CharSequence.isComplete(): Boolean = toString().isValidZipCode()

// ---------------------------------------------------------------- e-mail and keys

fun CharSequence?.isValidEmail(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** A random Pix key: a UUID (8-4-4-4-12 hex digits). */
fun String.isValidRandomKey(): Boolean =
    Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$").matches(trim())

/** An identifier of this device derived from the value: the same value always gives the same id. */
fun String.getDeviceId(): String = UUID.nameUUIDFromBytes(toByteArray()).toString()

/** A key shown with the mask of its kind: documents, phones; other keys as they are. */
fun String.toFormattedValue(): String = when {
    isValidRandomKey() || contains('@') -> this
    digitsOnly().length == length && isValidDocument() -> formatDocument()
    startsWith("+55") -> removePrefix("+55").formatPhone()
    else -> this
}

/** A key as the receipts show it: a CPF with its hidden digits, others formatted. */
fun String.toMaskedValue(): String = if (digitsOnly().length == 11 && digitsOnly() == this) maskDocument() else toFormattedValue()

fun String.formatValue(): String = toFormattedValue()

// ---------------------------------------------------------------- names

private val WORD_SEPARATOR = Regex("\\s+")

/** Each word with its first letter upper-case and the rest lower-case. */
fun String.capitalizeWords(): String =
    trim().lowercase(PT_BR).split(WORD_SEPARATOR).joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(PT_BR) } }

fun String.formatName(): String = capitalizeWords()
fun String.toDisplayName(): String = capitalizeWords()
fun String.formatDisplayText(): String = capitalizeWords()
fun String.formatTitle(): String = replaceFirstChar { it.titlecase(PT_BR) }
fun String.capitalizeFirst(): String = lowercase(PT_BR).replaceFirstChar { it.titlecase(PT_BR) }

@JvmName("toTitleCaseOf")
fun toTitleCase(text: String?): String = text.orEmpty().capitalizeWords()

/** The first word (first name) of a full name. */
fun String.firstWord(): String = trim().split(WORD_SEPARATOR).firstOrNull().orEmpty()
fun String.firstName(): String = firstWord()
fun String.toFirstName(): String = firstWord()

@JvmName("firstNameOf")
fun firstName(name: String): String = name.firstWord()

fun formatFullName(firstName: String?, lastName: String?): String = "${firstName.orEmpty().trim()} ${lastName.orEmpty().trim()}".trim()

/** The initials of a name: the first letters of its first and last words, upper-case. */
fun String.initials(): String {
    val words = trim().split(WORD_SEPARATOR).filter { it.isNotEmpty() }
    return when {
        words.isEmpty() -> EMPTY_STRING
        words.size == 1 -> words[0].take(1)
        else -> "${words.first().first()}${words.last().first()}"
    }.uppercase(PT_BR)
}

val String.initials: String get() = initials()

fun String.toInitials(): String = initials()
fun String.toInitialsText(): String = initials()
fun String.formatInitials(): String = initials()

/** The initials of [first] followed by those of [last]. */
fun String.buildInitials(last: String): String = "${firstOrNull() ?: ""}${last.firstOrNull() ?: ""}".uppercase(PT_BR)

/** The initials of the name the user gave a contact, else of the contact's own name. */
fun initialsOf(localName: String?, name: String?): String = (localName?.takeIf { it.isNotBlank() } ?: name.orEmpty()).initials()

/** An institution named with its short name first: "alias - name". */
fun String.formatInstitutionName(alias: String): String = if (alias.isBlank()) this else "$alias - $this"

/** The text without accents and characters other than letters, digits and spaces. */
fun String.deCaracteresEspeciais(): String = normalize().replace(Regex("[^A-Za-z0-9 ]"), EMPTY_STRING)
fun String.sanitizeString(): String = deCaracteresEspeciais()

/** Whether a name holds characters a name cannot have (digits or symbols). */
fun String.containsInvalidCharacters(): Boolean = !Regex("^[\\p{L} '.-]*$").matches(this)

// ---------------------------------------------------------------- normalisation and search

/** The text without accents (ç becomes c, á becomes a). */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), EMPTY_STRING)

/** For comparing in a search: without accents, lower-case and trimmed. */
fun String.normalizeForSearch(): String = normalize().lowercase(PT_BR).trim()
fun String.formatForSearch(): String = normalizeForSearch()
fun String.normalizeText(): String = normalizeForSearch()

@JvmName("normalizeTextOf")
fun normalizeText(text: String): String = text.normalizeForSearch()

// ---------------------------------------------------------------- editing

/** [placeholder] in the text replaced by [value]. */
fun String.replacePlaceholder(placeholder: String, value: String): String = replace(placeholder, value)

/** [placeholder] in the text replaced by [value], keeping the spans of both (a coloured date in a message). */
fun CharSequence.replacePlaceholder(placeholder: String, value: CharSequence): CharSequence {
    val builder = android.text.SpannableStringBuilder(this)
    var index = builder.indexOf(placeholder)
    while (index >= 0) {
        builder.replace(index, index + placeholder.length, value)
        index = builder.indexOf(placeholder, index + value.length)
    }
    return builder
}

fun String.replaceSeparator(separator: String, replacement: String): String = replace(separator, replacement)

/** The text with each literal "\n" (as typed in resources) replaced by [separator], a real line break for instance. */
fun String.formatLineBreaks(separator: String): String = replace("\\n", separator)

/** Appends the value followed by a comma and a space, skipping empty values. */
fun StringBuilder.appendComma(value: String): StringBuilder = if (value.isEmpty()) this else append(value).append(", ")

fun StringBuilder.appendSpace(): StringBuilder = append(' ')

/** Drops the separator (", " or a trailing space) left after the last value. */
fun StringBuilder.stripTrailingSeparator(): StringBuilder {
    while (isNotEmpty() && (last() == ' ' || last() == ',')) setLength(length - 1)
    return this
}

/** Digits read one by one: "1234" becomes "1 2 3 4". */
fun String.spelledOut(): String = toCharArray().joinToString(" ")

fun String.accessibleText(): String = spelledOut()
fun String.accessibilityLabel(): String = spelledOut()

/** Text as a screen reader should say it: symbols spoken as words, no stray marks. */
fun CharSequence.toAccessibleText(): String = toString()
    .replace("R$", "R$ ")
    .replace(Regex("(\\d)x "), "\$1 vezes ")
    .replace(Regex("[*_•|]"), " ")
    .replace(WORD_SEPARATOR, " ")
    .trim()

fun CharSequence.toAccessibilityText(): String = toAccessibleText()
fun CharSequence.toAccessibleDescription(): String = toAccessibleText()
fun CharSequence.toAccessibilityDescription(): String = toAccessibleText()
fun CharSequence.toContentDescription(): String = toAccessibleText()
fun CharSequence.autoDescription(): String = toAccessibleText()

// ---------------------------------------------------------------- numbers in text

/** A phone, code or document typed with spaces: the spaces go away, the rest stays. */
fun String.formatText(): String = trim().replace(WORD_SEPARATOR, " ")

/** Digits grouped in blocks of four (codes read aloud or copied by hand). */
fun String.formatReference(): String = digitsOnly().chunked(4).joinToString(" ").ifEmpty { this }

/** A payment slip code as it is pasted into a bank app: digits only. */
fun String.formatBankSlipCode(): String = digitsOnly()

fun String.toDisplayText(): String = formatText()

/** An image address with its scheme: "//host/a.png" and "host/a.png" become "https://host/a.png". */
fun toImageUrl(url: String): String = when {
    url.startsWith("http://") || url.startsWith("https://") -> url
    else -> "https://" + url.removePrefix("//")
}

fun String.formatSupportText(): String = formatDocument()
fun String.formatAccount(): String = formatText()
fun String.formatAccountNumber(): String = formatText()

fun formatAccountValue(value: String): String = value.formatText()
fun formatDisplayValue(value: String): String = value.formatDocument()
fun formatLabel(value: String): String = value.formatText()
