package com.daldadex.iti.flows.paymentconfirmation.data

import android.content.Context

/**
 * Carries the Context used for permission checks and to look up the location service.
 */
data class PaymentGeolocationParams(val context: Context)
