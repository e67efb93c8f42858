package com.daldadex.ids.components.masks

import com.daldadex.ids.components.masks.base.SimpleMask

class CEPMask : SimpleMask("#####-###") {

    /**
     * Validates CEP input
     *
     * @param formattedValue formatted cep value with mask
     * @return an optional CEP validation error object
     */
    override fun validate(formattedValue: String): Any? {
        return checkCep(formattedValue)
    }

    /**
     * Validates CEP input
     *
     * @param formattedValue formatted cep value with mask
     * @return true if is valid or false, otherwise.
     */
    override fun isValid(formattedValue: String): Boolean {
        return checkCep(formattedValue) == null
    }

    /**
     * Validates CEP input
     *
     * @param formattedValue formatted cep value with mask
     * @return an optional CEP validation error object
     */
    fun checkCep(
        formattedValue: String
    ): CEPMaskError? {
        val length = strip(formattedValue).length
        // An empty value is not reported as an error
        if (length != 0 && length != 8) {
            return CEPMaskError.INVALID_CEP
        }
        return null
    }

    /**
     * Counts the placeholder of mask *.
     * @return the counting of the placeholder
     */
    override fun countPlaceholders(): Int {
        return 8
    }

    override fun getMinLength(): Int {
        return 2
    }

    override fun getMaskLength(): Int {
        return 9
    }

    /**
     * CEP validation errors.
     *
     */
    enum class CEPMaskError {
        /**
         * errors when the value does not have 8 digits.
         */
        INVALID_CEP
    }

}
