package br.com.daldadex.it.sdkinitializer.features.safelist

import br.com.daldadex.iti.safelist.data.dto.HomeResponseDTO
import br.com.daldadex.iti.safelist.data.dto.SuccessPageDTO
import br.com.daldadex.iti.safelist.domain.bo.CardBO
import br.com.daldadex.iti.safelist.domain.bo.ContactBO
import br.com.daldadex.iti.safelist.domain.bo.DeeplinkBO
import br.com.daldadex.iti.safelist.domain.bo.ExclusionPageBO
import br.com.daldadex.iti.safelist.domain.bo.HomeBO
import br.com.daldadex.iti.safelist.domain.bo.InputKeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.SafeListPageBO
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationRequestBO
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.safelist.utils.Triple
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The safe list's data from the app's service, built by Tetris' ServiceApiBuilder on the first call. No file names
 * the safe list's service, so its paths are plain ones: the home at safelist/home, a key's check at
 * safelist/validation, a contact added at safelist/{account}/contacts and deleted at safelist/{account}/contacts/{id}.
 * The home and the success page come as the feature's DTOs; the success page shows its first three cards.
 */
class SafeListRepositoryImpl(private val apiBuilder: ServiceApiBuilder) : SafeListRepository {

    private val service by lazy { apiBuilder.createService(SafeListService::class) }

    override suspend fun fetchHome(): HomeBO = service.fetchHome().toBO()

    override suspend fun validatePixKey(request: ValidationRequestBO): ValidationBO = service.validatePixKey(request)

    override suspend fun addContact(accountId: String, name: String, documentType: String, documentValue: String): SuccessPageBO =
        service.addContact(
            accountId,
            mapOf("name" to name, "document_type" to documentType, "document_value" to documentValue)
        ).toBO()

    override suspend fun deleteContact(accountId: String, contactId: String): SuccessPageBO =
        service.deleteContact(accountId, contactId).toBO()

    private fun HomeResponseDTO.toBO() = HomeBO(
        safeListPage = with(safeListPage) {
            SafeListPageBO(
                title, text, emptyMessage, buttonLabel, buttonIcon, DeeplinkBO(deeplinkFaq),
                safeList.map { ContactBO(it.contactId, it.name, it.documentType, it.documentValue) }
            )
        },
        inputKeyPage = with(inputKeyPage) { InputKeyPageBO(title, text, buttonIcon, DeeplinkBO(deeplinkFaq)) },
        exclusionPage = with(exclusionPage) { ExclusionPageBO(title, text, buttonLabel) },
        accountId = accountId
    )

    private fun SuccessPageDTO.toBO(): SuccessPageBO {
        val (first, second, third) = cards.take(3).map { CardBO(it.text, it.icon, it.destination) }
        return SuccessPageBO(pageMessage, ilustraToken, Triple(first, second, third))
    }
}

/** The safe list's service (plain paths). */
internal interface SafeListService {
    @GET("safelist/home")
    suspend fun fetchHome(): HomeResponseDTO

    @POST("safelist/validation")
    suspend fun validatePixKey(@Body request: ValidationRequestBO): ValidationBO

    @POST("safelist/{accountId}/contacts")
    suspend fun addContact(@Path("accountId") accountId: String, @Body contact: Map<String, String>): SuccessPageDTO

    @DELETE("safelist/{accountId}/contacts/{contactId}")
    suspend fun deleteContact(@Path("accountId") accountId: String, @Path("contactId") contactId: String): SuccessPageDTO
}
