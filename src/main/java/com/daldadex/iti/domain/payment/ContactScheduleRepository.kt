/*
 * Source of the payment contact schedule; loadContacts suspends, so it must be called from a
 * coroutine.
 */
package com.daldadex.iti.domain.payment

import com.daldadex.iti.domain.models.data.payments.ContactScheduleDTO

interface ContactScheduleRepository {

    suspend fun loadContacts(): List<ContactScheduleDTO>
}
