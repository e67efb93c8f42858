package com.daldadex.iti.features.payment.presentation.contactschedule.tracker

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The page views of the contact schedule. */
class ContactScheduleAdobeTracker {
    /** The contact schedule was shown. */
    fun track() = AdobeTracker.trackState("Pagamentos", "AgendaContatos")
}
