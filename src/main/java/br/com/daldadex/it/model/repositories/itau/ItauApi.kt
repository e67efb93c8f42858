package br.com.daldadex.it.model.repositories.itau

import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesRequest
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.domain.limit.LimitsRequest
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequest
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import com.google.gson.JsonElement
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The bank's app APIs that ItauApiRepository calls, built by Tetris' ServiceApiBuilder. */
interface ItauApi {

    @GET("auth/info")
    fun getAuthInfo(): Single<JsonElement>

    @GET("menus")
    fun fetchMenus(): Single<MenuResponse>

    @POST("notifications/token")
    fun register(@Body request: RegisterTokenRequest): Single<JsonElement>

    @GET("contacts/search")
    fun searchContacts(@Query("text") text: String): Single<List<SearchContactsResponse>>

    @GET("account/cancellation-reasons")
    fun cancellationReasons(): Single<CancellationReasonsResponse>

    @GET("benefits")
    fun fetchBenefits(): Single<BenefitsResponse>

    @GET("benefits/detail")
    fun fetchBenefitsDetail(): Single<BenefitsResponse>

    @GET("benefits/title")
    fun fetchBenefitsTitle(): Single<BenefitsTitleResponse>

    @POST("open-finance/pre-login")
    fun submitPreLogin(@Body openFinance: PreLoginOpFDTO): Single<OpFResponseDTO>

    @POST("limits")
    fun getLimits(@Body request: LimitsRequest): Single<List<LimitsResponse>>

    @POST("contacts/beneficiaries")
    fun getContactsBeneficiaries(@Body request: ContactsBeneficiariesRequest): Single<List<ContactsBeneficiariesResponse>>

    @GET("beneficiaries/{modulesId}")
    fun fetchBeneficiaries(@Path("modulesId") modulesId: String): Single<List<ContactsBeneficiariesResponse>>
}
