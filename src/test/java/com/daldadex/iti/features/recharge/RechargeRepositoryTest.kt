/*
 * Calls RechargeRepositoryImpl and the combined products-and-limits use case directly, blocking on
 * each Single, over a fake API with the real mappers. The fake returns a transport product next to
 * the cellphone one and three carriers, one of them written in lower case. The test checks the
 * product and limits result. It checks how carriers split into a list with images, ending in an
 * added "Outras" entry, and a list without images. It also checks that offer requests carry their
 * arguments unchanged.
 */
package com.daldadex.iti.features.recharge

import com.daldadex.iti.data.recharge.RechargeApi
import com.daldadex.iti.data.recharge.RechargeCellphoneLimitsMapper
import com.daldadex.iti.data.recharge.RechargeCellphoneLimitsResponse
import com.daldadex.iti.data.recharge.RechargeProductComponent
import com.daldadex.iti.data.recharge.RechargeProductsResponse
import com.daldadex.iti.data.recharge.RechargeProductsResponseMapper
import com.daldadex.iti.data.recharge.RechargeRepositoryImpl
import com.daldadex.iti.data.recharge.cellphone.CarrierOfferMapper
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierListResponse
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierResponseMapper
import com.daldadex.iti.data.recharge.cellphone.PhoneOfferListResponse
import com.daldadex.iti.data.recharge.cellphone.PhoneOfferResponse
import com.daldadex.iti.domain.models.business.RechargeCellphoneBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import com.daldadex.iti.domain.models.data.recharge.SimulateRechargeCellphoneRequest
import com.daldadex.iti.domain.recharge.usecases.FetchProductsCellPhoneLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchProductsLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchProductsUseCase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recharge repository as UnifiedDataModule builds it, over the service the app's API builder hands in. */
@RunWith(RobolectricTestRunner::class)
class RechargeRepositoryTest {

    /**
     * Collects each offer request's (ddd, segmentId) pair so the test can check what reached the
     * API.
     */
    private val offersAsked = mutableListOf<Pair<String, String>>()

    private val api = object : RechargeApi {
        override fun simulateRecharge(rechargeBody: SimulateRechargeCellphoneRequest): Any = Unit
        override fun executeRecharge(): Any = Unit
        override fun getPhoneOffers(ddd: String, segmentId: String): PhoneOfferListResponse {
            offersAsked += ddd to segmentId
            return PhoneOfferListResponse(listOf(PhoneOfferResponse("10", "15.00", "30 dias", true)), true, 100.0)
        }
        // Ids "1", "7" and "2"; "Algar" is the one the repository moves to the list without
        // images.
        override fun getPhoneCarriers() = listOf(
            PhoneCarrierListResponse("1", "Vivo"), PhoneCarrierListResponse("7", "Algar"), PhoneCarrierListResponse("2", "claro")
        )
        // Both products are active; the cellphone one is the one requested below.
        override fun getRechargeProducts() = RechargeProductsResponse(
            listOf(RechargeProductComponent(true, "RECHARGE_TRANSPORT"), RechargeProductComponent(true, "RECHARGE_CELLPHONE"))
        )
        override fun getCellphoneLimits() = RechargeCellphoneLimitsResponse(5, 2, 3)
    }

    private val repository = RechargeRepositoryImpl(
        api, RechargeProductsResponseMapper(), PhoneCarrierResponseMapper(), RechargeCellphoneLimitsMapper(),
        CarrierOfferMapper(), RuntimeEnvironment.getApplication(), Gson()
    )

    @Test
    fun `the service's answers reach the screens, an active cellphone product with its limits, the carriers and their offers`() {
        // Params names RECHARGE_CELLPHONE, and the result pairs that product's active flag with
        // the limits fetched from the same repository.
        val cellphone = FetchProductsCellPhoneLimitsUseCase(FetchProductsUseCase(repository), FetchProductsLimitsUseCase(repository))
            .execute(FetchProductsCellPhoneLimitsUseCase.Params(RechargeType.RECHARGE_CELLPHONE)).blockingGet()
        assertEquals(RechargeCellphoneBO(true, RechargeLimitBO(5, 2, 3)), cellphone)

        val carriers = repository.fetchCarriers().blockingGet()
        // Algar is absent, "claro" keeps its lower case, and "Outras" is appended last although
        // the API never returned it.
        assertEquals(listOf("Vivo", "claro", "Outras"), carriers.carriersList.map { it.name })
        // Algar, with id "7", is the only carrier without an image, and its hasImage is false.
        assertEquals(listOf("7" to false), carriers.carriersListWithoutImage.map { it.id to it.hasImage })

        val offers = repository.fetchCarrierOffers("11", "1").blockingGet()
        // The repository passes DDD "11" and carrier "1" through in one request.
        assertEquals(listOf("11" to "1"), offersAsked)
        assertEquals(listOf("10"), offers.offerList.map { it.id })
        // The response's limit of 100.0 ends up in paymentLimit.limitAmount.
        assertEquals(100.0, offers.paymentLimit.limitAmount, 0.0)
    }
}
