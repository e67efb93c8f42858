/*
 * Supplies person data and occupation lists as Singles. Each character's person is kept in an
 * in-memory map after a successful fetch and is served from that map afterwards. All three
 * occupation sources end in OccupationListMapper; the cloud list is first wrapped in an
 * OccupationListDTO.
 */
package com.daldadex.iti.common.data.person.repository

import android.content.Context
import com.daldadex.iti.common.data.person.OccupationListDTO
import com.daldadex.iti.common.data.person.mapper.OccupationListMapper
import com.daldadex.iti.common.data.person.mapper.PersonMapper
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.extensions.readJsonAsset
import com.google.gson.Gson
import io.reactivex.Single

/**
 * [PersonRepository] over [PersonCloudApi]: the person of each character is fetched once and kept;
 * forceUpdate fetches it again. The occupations come from the backend ([PersonApi]), the cloud service, or
 * the list shipped in the app's assets.
 */
class PersonRepositoryImpl(
    private val personApi: PersonApi,
    private val personCloudApi: PersonCloudApi,
    private val personMapper: PersonMapper,
    private val occupationListMapper: OccupationListMapper,
    private val gson: Gson,
    private val context: Context
) : PersonRepository {

    /**
     * Keyed by character. Only successful fetches are stored, and a failed fetch leaves any
     * earlier entry in place.
     */
    private val people = mutableMapOf<String, PersonBO>()

    override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> {
        val kept = people[character]
        // Example: the first call for F fetches and stores the person. A second call with
        // forceUpdate false returns the stored person without a request. A call with forceUpdate
        // true fetches again and overwrites the entry.
        return if (kept != null && !forceUpdate) Single.just(kept)
        else personCloudApi.getPerson(character).doOnSuccess { people[character] = it }
    }

    /**
     * The backend call runs on subscription, and its DTO then goes through the mapper.
     */
    override fun getOccupationList(): Single<OccupationListBO> =
        Single.fromCallable { personApi.getOccupationList() }.map(occupationListMapper::map)

    override fun getLocalOccupationList(): Single<OccupationListBO> =
        Single.fromCallable {
            // A read or parse failure of the asset becomes the Single's error.
            gson.fromJson(context.readJsonAsset(OCCUPATIONS_ASSET), OccupationListDTO::class.java)
        }.map(occupationListMapper::map)

    /**
     * The cloud service answers with a bare list, so it is wrapped in the DTO to use the same
     * mapper.
     */
    override fun getAWSOccupationList(): Single<OccupationListBO> =
        personCloudApi.getOccupationList().map { occupationListMapper.map(OccupationListDTO(it)) }

    private companion object {
        const val OCCUPATIONS_ASSET = "occupation/occupationsLegacyResponse.json"
    }
}
