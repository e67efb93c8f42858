/*
 * Retrofit endpoints of the contacts backend, returned as RxJava types. ContactsApiRepository
 * creates them through the service builder and maps errors on top.
 */
package com.daldadex.iti.flows.contacts.data

import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesRequest
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.SearchContactsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The contacts backend: the device's contacts matched to iti users, beneficiaries and pix contacts. */
interface ContactsService {

    /**
     * Sends the request as the JSON body and receives the matched contacts as a single list.
     */
    @POST("contacts/beneficiaries")
    fun synchronizeContacts(@Body request: ContactsBeneficiariesRequest): Single<List<ContactsBeneficiariesResponse>>

    /**
     * The text goes into the URL as the query parameter named query.
     */
    @GET("contacts/search")
    fun searchContacts(@Query("query") query: String): Single<List<SearchContactsResponse>>

    /**
     * Both deletes put the id into the path and complete without a body.
     */
    @DELETE("beneficiaries/{id_beneficiary}")
    fun deleteBeneficiary(@Path("id_beneficiary") idBeneficiary: String): Completable

    @DELETE("pix/contacts/{id_beneficiary}")
    fun deletePixContact(@Path("id_beneficiary") idBeneficiary: String): Completable
}
