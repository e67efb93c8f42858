package com.daldadex.iti.core.util

/** Display masks of payment slip codes ('#' stands for a digit). */
class BarcodeUtil private constructor() {

    /**
     * The mask of a typed line: codes of utility and tax slips start with 8 and are shown in four
     * blocks of 11 digits plus a check digit; bank slips in the 47-digit layout.
     */
    fun getMask(barcode: String): String =
        if (barcode.startsWith("8")) UTILITY_MASK else BANK_SLIP_MASK

    companion object {
        const val BANK_SLIP_MASK = "#####.##### #####.###### #####.###### # ##############"
        const val UTILITY_MASK = "###########-# ###########-# ###########-# ###########-#"

        val util = BarcodeUtil()
    }
}
