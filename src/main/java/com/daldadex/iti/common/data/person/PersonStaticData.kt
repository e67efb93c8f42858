package com.daldadex.iti.common.data.person

import com.daldadex.iti.common.domain.person.repository.PersonRequest

/** The person data read in this session, kept in memory by request. */
object PersonStaticData {

    private val people = mutableMapOf<PersonRequest, PersonDTO>()

    /** The data kept for [request]; null when none was read yet. */
    fun flow(request: PersonRequest): PersonDTO? = people[request]

    /** Keeps [person] as the data of [request]. */
    fun keep(request: PersonRequest, person: PersonDTO) {
        people[request] = person
        lastKept = person
    }

    private var lastKept: PersonDTO? = null

    /** The person data read last in this session; throws while none was read. */
    fun getPersonData(): PersonDTO = checkNotNull(lastKept) { "no person data read in this session" }
}
