package com.daldadex.iti.flows.paymentconfirmation.data

/**
 * Declares an empty singleton object with no fields or functions.
 */
object EffectuatePaymentParams
