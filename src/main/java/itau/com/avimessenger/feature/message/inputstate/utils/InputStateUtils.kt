package itau.com.avimessenger.feature.message.inputstate.utils

import java.util.Locale

object InputStateUtils {

    private const val DEFAULT_HINT = "digite aqui"
    private const val DEFAULT_FIELD_SIZE = 150

    /** The Brazilian area codes a phone number may start with. */
    val DDD_LIST = listOf(
        "11", "12", "13", "14", "15", "16", "17", "18", "19",
        "21", "22", "24", "27", "28",
        "31", "32", "33", "34", "35", "37", "38",
        "41", "42", "43", "44", "45", "46", "47", "48", "49",
        "51", "53", "54", "55",
        "61", "62", "63", "64", "65", "66", "67", "68", "69",
        "71", "73", "74", "75", "77", "79",
        "81", "82", "83", "84", "85", "86", "87", "88", "89",
        "91", "92", "93", "94", "95", "96", "97", "98", "99"
    )

    fun removeNonAlphanumericCharacters(text: String): String = text.replace(Regex("[^A-Za-z0-9]"), "")

    fun isSequenceOfSameCharacter(text: String): Boolean = text.isNotEmpty() && text.all { it == text[0] }

    /** The mask as hint, each digit place (#) shown as 0. */
    fun getHintReplaceOne(mask: String): String = if (mask.isBlank()) DEFAULT_HINT else mask.replace('#', '0')

    /** The mask as hint, each digit place (#) shown as 9. */
    fun getHintReplaceTwo(mask: String): String = if (mask.isBlank()) DEFAULT_HINT else mask.replace('#', '9')

    /** The mask's length bounds the field; without a mask, the default message size. */
    fun getFieldSizeOrDefault(mask: String): Int = if (mask.isBlank()) DEFAULT_FIELD_SIZE else mask.length

    fun getValueLowerCasePortuguese(value: String): String = value.lowercase(Locale("pt", "BR"))

    /**
     * Keeps the cursor after the same character once the mask added or removed characters
     * before it; null when the text was not changed by the mask.
     */
    fun getPositionCursorDefault(text: String, formatedText: String, cursorPosition: Int, lastTextLength: Int?): Int? {
        if (text == formatedText) return null
        val grown = formatedText.length - text.length
        return (cursorPosition + grown).coerceIn(0, formatedText.length)
    }
}
