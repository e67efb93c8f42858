package com.daldadex.ids.components.masks

import com.daldadex.ids.components.masks.base.SimpleMask

/** A date typed as dd/MM/yyyy: eight digits once stripped. */
class DateMask : SimpleMask("##/##/####") {

    /** An empty value is not reported; any other length than eight digits is. */
    override fun validate(value: String): Any? {
        val length = strip(value).length
        return if (length != 0 && length != 8) DateMaskError.INVALID_DATE else null
    }

    override fun countPlaceholders(): Int = 8

    override fun getMaskLength(): Int = 10

    enum class DateMaskError {
        /** The value does not have eight digits. */
        INVALID_DATE
    }
}
