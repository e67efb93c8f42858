/*
 * Maps a contact schedule DTO to the entity ContactScheduleView shows, passing id, name and
 * schedule through and phones as contacts.
 */
package com.daldadex.iti.features.payment.presentation.contactschedule.widgets

import com.daldadex.iti.domain.models.data.payments.ContactScheduleDTO

fun ContactScheduleDTO.toViewEntity(): ContactScheduleView.ContactScheduleViewEntity {
    return ContactScheduleView.ContactScheduleViewEntity(
        id = id,
        name = name,
        contacts = phones,
        schedule = schedule
    )
}
