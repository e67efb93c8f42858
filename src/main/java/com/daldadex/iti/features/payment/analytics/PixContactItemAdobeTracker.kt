package com.daldadex.iti.features.payment.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The clicks on a contact's saved account in the contacts list.
 */
interface PixContactItemAdobeTracker {
    /** The user asked to delete a saved account. */
    fun trackDefaults() {
        AdobeTracker.trackAction("Contatos", "ExcluirConta")
    }
}
