package com.daldadex.iti.common.data.person.repository

import android.content.Context
import com.daldadex.iti.common.data.person.mapper.OccupationListMapper
import com.daldadex.iti.common.data.person.mapper.PersonMapper
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.google.gson.Gson
import io.reactivex.Single

/**
 * [PersonRepository] over [PersonCloudApi]: the person of each character is fetched once and kept;
 * forceUpdate fetches it again.
 */
class PersonRepositoryImpl(
    private val personApi: PersonApi,
    private val personCloudApi: PersonCloudApi,
    private val personMapper: PersonMapper,
    private val occupationListMapper: OccupationListMapper,
    private val gson: Gson,
    private val context: Context
) : PersonRepository {

    private val people = mutableMapOf<String, PersonBO>()

    override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> {
        val kept = people[character]
        return if (kept != null && !forceUpdate) Single.just(kept)
        else personCloudApi.getPerson(character).doOnSuccess { people[character] = it }
    }
}
