package itau.com.avimessenger.util

object UtilsJava {
    /**
     * The icon font glyph of an icon name sent by the server: a hexadecimal code point
     * ("e90a") becomes that character; any other text is shown as sent.
     */
    @JvmStatic
    fun iconToItau(icon: String): String {
        val code = icon.removePrefix("\\u").removePrefix("0x").toIntOrNull(16)
        return if (code != null && icon.length >= 4) String(Character.toChars(code)) else icon
    }
}
