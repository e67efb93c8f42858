/*
 * Unchecked exception carrying an integer error type plus an optional message.
 */
package com.daldadex.iti.flows.contacts.model

class RxBusinessException(val errorType: Int, message: String? = null) : RuntimeException(message)
