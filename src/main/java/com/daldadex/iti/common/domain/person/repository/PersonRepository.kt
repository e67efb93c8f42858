package com.daldadex.iti.common.domain.person.repository

import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.OccupationListBO
import io.reactivex.Single

/** The registration data of the signed-in person or company (the app's data module implements it). */
interface PersonRepository {
    fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO>

    /** The occupations a person can declare, from the server. */
    fun getOccupationList(): Single<OccupationListBO>

    /** The occupations a person can declare, from the list shipped with the app. */
    fun getLocalOccupationList(): Single<OccupationListBO>

    /** The occupations a person can declare, from the cloud (AWS) service. */
    fun getAWSOccupationList(): Single<OccupationListBO>
}
