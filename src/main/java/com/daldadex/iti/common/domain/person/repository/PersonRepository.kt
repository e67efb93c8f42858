package com.daldadex.iti.common.domain.person.repository

import com.daldadex.iti.common.domain.person.PersonBO
import io.reactivex.Single

/** The registration data of the signed-in person or company (the app's data module implements it). */
interface PersonRepository {
    fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO>
}
