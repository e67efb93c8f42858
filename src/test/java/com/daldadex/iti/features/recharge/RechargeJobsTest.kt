/*
 * Drives the recharge view models against a hand-written RechargeApi whose mutable fields change
 * its answers during a test and record the calls it receives. Each test builds its view models
 * through typeList or rechargeViewModel, so they all share this instance's repository and info
 * store. The test then reads what they saved back out of info. JUnit 4 creates a new instance for
 * each test, so the counters, flags and stored data start empty every time. Where results are
 * posted to the main looper, the test idles it before reading a LiveData value.
 */
package com.daldadex.iti.features.recharge

import android.Manifest
import android.app.Activity
import android.text.SpannableStringBuilder
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.sdk.customviews.edittext.ItiEditText
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.recharge.InMemoryRechargeInfoRepository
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
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.models.data.recharge.SimulateRechargeCellphoneRequest
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule
import com.daldadex.iti.features.recharge.cellphone.watcher.PhoneWatcher
import com.daldadex.iti.features.recharge.di.RechargeModule
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import com.google.gson.Gson
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The recharge jobs below their screens (whose injection stops at the TLS pin: RechargeScreensTest): the view
 * models from RechargeModule's and CellphoneModule's provides methods, on the real RechargeRepositoryImpl over a
 * fake of its RechargeApi, the app's InMemoryRechargeInfoRepository and the real ContactsRepositoryImpl.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeJobsTest {

    /**
     * Feeds the active flag of the single RECHARGE_CELLPHONE product; switching it to false is
     * what makes the type list publish Disabled.
     */
    private var cellphoneActive = true
    /**
     * Counts getCellphoneLimits calls; the first test resets it so that it can prove an inactive
     * product skips the limits request.
     */
    private var limitsAsked = 0
    /**
     * Records each (ddd, segmentId) pair in call order; tests compare the whole list, so one fetch
     * must record exactly one pair.
     */
    private val offersAsked = mutableListOf<Pair<String, String>>()
    /**
     * When set, getPhoneOffers throws only after recording the request, so a failed call still
     * appears in offersAsked.
     */
    private var offersFail = false
    private val api = object : RechargeApi {
        override fun simulateRecharge(rechargeBody: SimulateRechargeCellphoneRequest): Any = Unit
        override fun executeRecharge(): Any = Unit
        override fun getPhoneOffers(ddd: String, segmentId: String): PhoneOfferListResponse {
            offersAsked += ddd to segmentId
            if (offersFail) throw IOException("offline")
            // One offer with id "10" for "15.00", plus showLimit true and a limit of 100.0; the
            // offers test expects these values after mapping.
            return PhoneOfferListResponse(listOf(PhoneOfferResponse("10", "15.00", "30 dias", true)), true, 100.0)
        }
        override fun getPhoneCarriers() = listOf(PhoneCarrierListResponse("1", "Vivo"), PhoneCarrierListResponse("7", "Algar"))
        override fun getRechargeProducts() = RechargeProductsResponse(listOf(RechargeProductComponent(cellphoneActive, "RECHARGE_CELLPHONE")))
        // The counter goes up on every limits request; the values (5, 2, 3) come back as
        // RechargeLimitBO(5, 2, 3).
        override fun getCellphoneLimits() = RechargeCellphoneLimitsResponse(5, 2, 3).also { limitsAsked++ }
    }
    /**
     * Real mappers, the Robolectric application and Gson, so only the network layer is faked and
     * mapping runs as in the app.
     */
    private val repository = RechargeRepositoryImpl(
        api, RechargeProductsResponseMapper(), PhoneCarrierResponseMapper(), RechargeCellphoneLimitsMapper(),
        CarrierOfferMapper(), RuntimeEnvironment.getApplication(), Gson()
    )
    private val info = InMemoryRechargeInfoRepository()
    private val recharge = RechargeModule.ProvidingModule()
    private val cellphone = CellphoneModule.ProvidingModule()

    /**
     * Products and limits use cases share the one repository, and the save and clear use cases
     * share info, so a test can check what the view model stored.
     */
    private fun typeList() = with(recharge) {
        provideRechargeTypeListViewModel(
            provideFetchProductsCellPhoneLimitsUseCase(provideFetchProductsUseCase(repository), provideFetchProductsLimitsUseCase(repository)),
            provideSaveCurrentRechargeLimitsUseCase(info), provideClearSavedCellphoneNumberUseCase(info),
            provideClearSavedRechargeLimitsUseCase(info), provideClearSavedContactUseCase(info)
        )
    }

    /**
     * Carriers and offers come through the fake-backed repository, while limits, the typed number
     * and the contact come from info.
     */
    private fun rechargeViewModel() = with(cellphone) {
        createRechargeViewModel(
            provideFetchCarriersUseCase(repository), provideFetchCarrierOffersUseCase(repository), LimitsPurchaseMapper(),
            provideFetchCurrentRechargeLimitsUseCase(info), provideFetchCellphoneNumberUseCase(info),
            createSaveCellphoneNumberUseCase(info), provideClearSavedContactUseCase(info)
        )
    }

    @Test
    fun `the type list keeps the limits of an active cellphone recharge, and an inactive one is disabled without asking for limits`() {
        val viewModel = typeList()
        // The state is read straight after the call with no looper idle, so this assertion relies
        // on the state being set before fetchCellphoneLimits returns.
        viewModel.fetchCellphoneLimits()
        val success = viewModel.state.value as RechargeTypeResponseState.PhoneRechargeSuccess
        assertEquals(RechargeLimitBO(5, 2, 3), success.rules.limits)
        // Besides publishing the limits, the view model saves them into info through the save use
        // case.
        assertEquals(RechargeLimitBO(5, 2, 3), info.getRechargeLimits().blockingGet())

        viewModel.clearSavedData()
        // After clearSavedData, info holds no limits, so the Single ends in an error; test()
        // records it instead of throwing.
        assertTrue(info.getRechargeLimits().test().errors().isNotEmpty())

        cellphoneActive = false
        limitsAsked = 0
        // With the product inactive, the fetch ends in Disabled and limitAsked stays 0.
        viewModel.fetchCellphoneLimits()
        assertEquals(RechargeTypeResponseState.Disabled, viewModel.state.value)
        assertEquals(0, limitsAsked)
    }

    @Test
    fun `the number screen shows the kept recharges left, an error without them, and keeps the typed number`() {
        val viewModel = rechargeViewModel()
        // Nothing has been saved to info yet, so once the looper runs, the limit state becomes
        // StateError.
        viewModel.fetchCurrentLimits()
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.getLimitState().value is StateError)

        info.setRechargeLimits(RechargeLimitBO(5, 2, 3))
        viewModel.fetchCurrentLimits()
        // Saving and then fetching the number is a round trip through info.
        viewModel.saveCellphoneNumber("(11) 91234-5678")
        viewModel.fetchCellphoneNumber()
        // A single idle drains both the limits fetch and the number fetch before either state is
        // read.
        ShadowLooper.idleMainLooper()
        // The expected 3 comes from the seeded RechargeLimitBO(5, 2, 3) after
        // LimitsPurchaseMapper.
        assertEquals(3, (viewModel.getLimitState().value as StateSuccess).data.rechargesAvailable)
        assertEquals("(11) 91234-5678", (viewModel.getCellphoneNumberState().value as StateSuccess).data)
    }

    @Test
    fun `a number is whole at fifteen characters, and only a DDD then a nine make it a mobile number`() {
        // ItiEditText needs a real Activity context, so the activity is built and set up first.
        val field = ItiEditText(Robolectric.buildActivity(Activity::class.java).setup().get())
        val heard = mutableListOf<String>()
        // Of the six callbacks, the second, third and fourth record "correct", "length" and
        // "format"; the first and last do nothing here.
        val watcher = PhoneWatcher(field, {}, { heard += "correct" }, { heard += "length" }, { heard += "format" }, {})

        // "(11) 9123-4567" has 14 characters and gives "length". "(11) 81234-5678" has 15
        // characters but 8 after the DDD, which gives "format". "(11) 91234-5678" gives "correct".
        for (typed in listOf("(11) 9123-4567", "(11) 81234-5678", "(11) 91234-5678")) watcher.afterTextChanged(SpannableStringBuilder(typed))

        // Each input fires exactly one of the recorded callbacks, in input order.
        assertEquals(listOf("length", "format", "correct"), heard)
    }

    @Test
    fun `a carrier's offers are asked for the DDD and carrier and handed on with the limit, and a failure is the generic error`() {
        val viewModel = rechargeViewModel()
        viewModel.fetchCarriers()
        viewModel.fetchCarrierOffers("11", "1")
        ShadowLooper.idleMainLooper()

        // "Vivo" with id "1" is the first carrier the fake returns.
        assertEquals("Vivo", (viewModel.getCarriersState().value as StateSuccess).data.carriersList.first().name)
        // The DDD and carrier id reach the API unchanged, in that order, in one request.
        assertEquals(listOf("11" to "1"), offersAsked)
        val offers = (viewModel.getRechargeTypeState().value as RechargeTypeResponseState.CarrierOfferSuccess).offers
        assertEquals(listOf("10"), offers.offerList.map { it.id })
        assertTrue(offers.showLimit)
        // A delta of 0.0 demands the exact limit the fake returned.
        assertEquals(100.0, offers.limitAmount, 0.0)

        offersFail = true
        // The thrown IOException reaches the offers state as Generic, not as StateError;
        // offersAsked now holds a second pair but is not checked again.
        viewModel.fetchCarrierOffers("11", "1")
        ShadowLooper.idleMainLooper()
        assertEquals(RechargeTypeResponseState.Generic, viewModel.getRechargeTypeState().value)
    }

    @Test
    fun `a picked offer becomes the recharge payment of the number at the carrier`() {
        // The transaction repository returns Single.never and the toggle returns null. Neither is
        // used, because buildRechargePayment is called directly.
        val validation = TransferValidationViewModel(
            TransferValidationUseCase(object : TransactionRepository {
                override fun fetchTransactionPaymentInfo(request: TransactionPaymentRequest, transactionType: PaymentTransactionType?) =
                    Single.never<TransactionPaymentResponse>()
            }, Gson()),
            FetchPixFlowCacheToggleUseCase(object : FetchPixCacheFlowToggleRepository { override suspend fun fetch(): Boolean? = null })
        )

        // The offer amount "15.00" must become 15.0, the number becomes senderCode, and the
        // carrier name, carrier id and offer id go into recharge.
        val payment = validation.buildRechargePayment(RechargeCarrierOfferBO(id = "10", amount = "15.00", validity = "30 dias", enable = true), "(11) 91234-5678", "Vivo", null, "1")

        assertEquals(15.0, payment.amount)
        assertEquals("(11) 91234-5678", payment.senderCode)
        assertEquals(listOf("Vivo", "1", "10"), listOf(payment.recharge?.carrier, payment.recharge?.carrierId, payment.recharge?.offerId))
    }

    @Test
    fun `the contacts come from the phone's contacts provider, and the picked one is kept for the payment`() {
        // Registers the fake provider under the contacts authority, so the real
        // ContactsRepositoryImpl reads its two rows.
        Robolectric.setupContentProvider(RechargeScreensTest.PhoneContacts::class.java, android.provider.ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val viewModel = cellphone.provideContactsViewModel(
            cellphone.provideFetchContactsUseCase(cellphone.provideContactsRepository(RuntimeEnvironment.getApplication())),
            cellphone.createSaveContactUseCase(info)
        )

        viewModel.loadContacts()
        ShadowLooper.idleMainLooper()
        val contacts = (viewModel.contacts.value as StateSuccess).data
        // Names arrive in provider row order, and Bruno's raw "21998765432" is formatted as "(21)
        // 99876-5432".
        assertEquals(listOf("Ana Souza", "Bruno Lima"), contacts.map { it.contactName })
        assertEquals(listOf("(21) 99876-5432"), contacts[1].phones)

        viewModel.selectContact(contacts[1])
        // selectContact stores the picked contact in info, where the payment flow later reads it.
        assertEquals("Bruno Lima", info.getContact().blockingGet().contactName)
    }
}
