package com.daldadex.iti.features.creditcard.analytics

/** A credit card flow's analytics, as far as the shared error screens report to it. */
interface CreditCardTracker {
    fun trackConnectionError()
}
