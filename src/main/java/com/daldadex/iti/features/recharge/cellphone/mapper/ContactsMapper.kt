/*
 * Converts contact DTOs into ContactBO business models one to one, keeping the list order, so an
 * empty input list gives an empty result.
 */
package com.daldadex.iti.features.recharge.cellphone.mapper

import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.models.data.ContactDTO
import javax.inject.Inject

class ContactsMapper
    @Inject
    constructor() {
        fun mapContacts(contactsDTO: List<ContactDTO>): List<ContactBO> {
            return contactsDTO.map { mapContact(it) }
        }

        // The id and the phones are passed through as they are, and the DTO's name goes into
        // contactName.
        private fun mapContact(contactDTO: ContactDTO) =
            ContactBO(
                id = contactDTO.id,
                contactName = contactDTO.name,
                phones = contactDTO.phones,
            )
    }
