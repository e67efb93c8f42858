/*
 * Sealed set of screen states for the contact schedule: loading flag, chosen phone, search text to
 * apply, and empty-result visibility with match count.
 */
package com.daldadex.iti.features.payment.presentation.contactschedule

sealed class ContactScheduleState {
    data class Loading(val loading: Boolean) : ContactScheduleState()
    data class SelectedPhone(val phone: String) : ContactScheduleState()
    data class FilterContacts(val search: String) : ContactScheduleState()
    data class EmptyState(val visible: Boolean, val countItems: Int) : ContactScheduleState()
}
