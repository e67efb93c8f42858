package br.com.daldadex.iti.sdk.customviews.utils

object BarcodeUtil {

    private const val BANK_SLIP_LINE_LENGTH = 47

    /**
     * A bank slip's typeable line has 47 digits; a utility (collection) bill starts with 8 and has 48.
     */
    fun isBankSlip(barcode: String): Boolean {
        val digits = barcode.filter { it.isDigit() }
        return digits.length == BANK_SLIP_LINE_LENGTH && !digits.startsWith("8")
    }
}
