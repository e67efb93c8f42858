/*
 * Source of the phone's contacts as ContactDTOs, delivered through an RxJava Single.
 */
package com.daldadex.iti.domain.recharge

import com.daldadex.iti.domain.models.data.ContactDTO
import io.reactivex.Single

interface ContactsRepository {

    fun getContacts(): Single<List<ContactDTO>>
}
