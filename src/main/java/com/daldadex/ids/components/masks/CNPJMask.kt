package com.daldadex.ids.components.masks

import com.daldadex.ids.components.masks.base.SimpleMask

class CNPJMask : SimpleMask("##.###.###/####-##") {

    /**
     * Validates CNPJ input
     *
     * @param formattedValue formatted CNPJ value with mask
     * @return an optional CNPJ validation error object
     */
    override fun validate(formattedValue: String): Any? {
        return checkCnpj(formattedValue)
    }

    /**
     * Validates CNPJ input
     *
     * @param formattedValue formatted CNPJ value with mask
     * @return true if is valid or false, otherwise.
     */
    override fun isValid(formattedValue: String): Boolean {
        return checkCnpj(formattedValue) == null
    }

    /**
     * Validates CNPJ input
     *
     * @param formattedValue formatted CNPJ value with mask
     * @return an optional CNPJ validation error object
     */
    fun checkCnpj(formattedValue: String): CNPJMaskError? {
        val length = strip(formattedValue).length
        // An empty value is not reported as an error
        return if (length != 0 && length != 14) {
            CNPJMaskError.INVALID_CNPJ
        } else {
            null
        }

    }

    /**
     * Counts the placeholder of mask *.
     * @return the counting of the placeholder
     */
    override fun countPlaceholders(): Int {
        return 14
    }

    override fun getMinLength(): Int {
        return 2
    }

    override fun getMaskLength(): Int {
        return 18
    }

    /**
     * CNPJ validation errors.
     *
     */
    enum class CNPJMaskError {
        /**
         * errors when the value does not have 14 digits.
         */
        INVALID_CNPJ
    }
}
