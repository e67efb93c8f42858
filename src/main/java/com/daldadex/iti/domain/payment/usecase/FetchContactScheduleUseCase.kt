package com.daldadex.iti.domain.payment.usecase

import com.daldadex.iti.domain.models.data.payments.ContactScheduleDTO
import com.daldadex.iti.domain.payment.ContactScheduleRepository

/** The phone's contacts with their numbers (none without the contacts permission). */
class FetchContactScheduleUseCase(private val repository: ContactScheduleRepository) {

    suspend fun execute(): List<ContactScheduleDTO> = repository.loadContacts()
}
