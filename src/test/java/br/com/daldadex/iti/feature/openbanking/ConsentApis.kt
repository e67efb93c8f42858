/*
 * Shared fixture for the consent tests: a started MockWebServer, Retrofit services aimed at it,
 * the server error helper, and a logo repository whose table is an in-memory list. Tests add
 * InstitutionEntity rows to institutions, enqueue responses on server and build use cases from
 * service, helper and logoRepository. Each instance owns its server, so the caller shuts it down.
 */
package br.com.daldadex.iti.feature.openbanking

import br.com.daldadex.iti.feature.core.decoder.DecodeBase64IntoBitmapImpl
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.local.repository.logo.InstitutionLogoRepositoryImpl
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The consent layer's services on [server], built the way the consent modules build them, and its logo repository over [institutions]. */
internal class ConsentApis(val server: MockWebServer = MockWebServer().apply { start() }) {

    // Backing list that localService reads and writes and that tests fill directly, so a row added
    // here is seen by the logo repository.
    val institutions = mutableListOf<InstitutionEntity>()

    val helper = ServiceApiHelperImpl(CustomServerErrorBOFactory())

    // Reified, so T comes from the call site; each call builds a new Retrofit on the server root
    // with a Gson converter.
    internal inline fun <reified T : Any> service(): T = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    /** The institutions table as a list (the app's table is Room's). */
    private val localService = object : InstitutionLocalService {
        // Returns the new list size as the row id, so the first insert gives 1 and the second
        // gives 2.
        override suspend fun insertInstitution(institution: InstitutionEntity): Long {
            institutions += institution
            return institutions.size.toLong()
        }
        override suspend fun deleteInstitution(institutionId: String) {
            // Deletes and lookups key on brandId, and getInstitutionByKey matches brandId as well.
            institutions.removeAll { it.brandId == institutionId }
        }
        override suspend fun getInstitutionById(institutionId: String) = institutions.firstOrNull { it.brandId == institutionId }
        // Returns the list itself, so later changes are visible to whoever holds it.
        override suspend fun getAllInstitutions(): List<InstitutionEntity> = institutions
        override suspend fun deleteAllInstitutions() = institutions.clear()
        override suspend fun getInstitutionByKey(key: String) = institutions.firstOrNull { it.brandId == key }
    }

    val logoRepository = InstitutionLogoRepositoryImpl(localService, DecodeBase64IntoBitmapImpl())

    // Only brandId and name vary, and the other nullable fields are null. The row has no brands,
    // is available and is not internal; tests use copy to set more, such as link.
    fun institution(brandId: String, name: String) = InstitutionEntity(
        brandId = brandId, description = null, link = null, name = name, rawImage = null, vectorImage = null,
        brands = emptyList(), isInternalBrand = false, isAvailable = true
    )
}
