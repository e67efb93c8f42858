/*
 * Declares the analytics events for a pick-institution screen, from page views and errors to
 * clicks, plus reset and leave hooks.
 */
package com.daldadex.iti.features.tedtef.tracker

import com.daldadex.iti.features.tedtef.model.TypePixAccount

interface TransferPickInstitutionAdobeTracking {
    fun trackScreen()
    fun trackEmptyState()
    fun trackFilterInput()
    fun trackError()
    fun trackOutOfHoursError()
    fun trackButtonClick()
    fun trackAccountType(typePixAccount: TypePixAccount)
    fun reset()
    fun onLeave()
}
