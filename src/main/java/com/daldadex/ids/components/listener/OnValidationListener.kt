package com.daldadex.ids.components.listener

import com.daldadex.ids.components.enum_.ErrorType

interface OnValidationListener<in T> {

    /**
     * Will be executed when an input has an error.
     *
     * @param input the validated input
     * @param errorType the reason of the error.
     */
    fun onValidationError(input: T, errorType: ErrorType?)

}
