package com.daldadex.ids.components.masks

import com.daldadex.ids.components.masks.base.SimpleMask

class CPFMask : SimpleMask("###.###.###-##") {

    /**
     * Validates CPF input
     *
     * @param formattedValue formatted CPF value with mask
     * @return an optional CPF validation error object
     */
    override fun validate(formattedValue: String): Any? {
        return checkCpf(formattedValue)
    }

    /**
     * Validates CPF input
     *
     * @param formattedValue formatted CPF value with mask
     * @return true if is valid or false, otherwise.
     */
    override fun isValid(formattedValue: String): Boolean {
        return checkCpf(formattedValue) == null
    }

    /**
     * Validates CPF input
     *
     * @param formattedValue formatted CPF value with mask
     * @return an optional CPF validation error object
     */
    fun checkCpf(formattedValue: String): CPFMaskError? {
        val length = strip(formattedValue).length
        // An empty value is not reported as an error
        if (length == 0) {
            return null
        }
        if (length != 11) {
            return CPFMaskError.INVALID_CPF
        }
        return null

    }

    override fun countPlaceholders(): Int {
        return 11
    }

    override fun getMinLength(): Int {
        return 2
    }

    override fun getMaskLength(): Int {
        return 14
    }

    /**
     * CPF validation errors.
     *
     */
    enum class CPFMaskError {
        /**
         * errors when the value does not have 11 digits.
         */
        INVALID_CPF
    }
}
