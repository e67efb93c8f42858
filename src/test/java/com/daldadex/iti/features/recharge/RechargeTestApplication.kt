package com.daldadex.iti.features.recharge

import android.app.Application
import android.content.Intent
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.data.recharge.InMemoryRechargeInfoRepository
import com.daldadex.iti.domain.models.business.PaymentLimitBO
import com.daldadex.iti.domain.models.business.RechargeCarrierBO
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferRulesBO
import com.daldadex.iti.domain.models.business.RechargeCarriersListBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.models.business.RechargeProductBO
import com.daldadex.iti.domain.models.data.ContactDTO
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import com.daldadex.iti.domain.recharge.ContactsRepository
import com.daldadex.iti.domain.recharge.RechargeRepository
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity_MembersInjector
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity_MembersInjector
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity_MembersInjector
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment_MembersInjector
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity_MembersInjector
import com.daldadex.iti.features.recharge.cellphone.di.CellphoneModule
import com.daldadex.iti.features.recharge.di.RechargeModule
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity_MembersInjector
import com.daldadex.iti.flows.limits.dialog.LimitRechargeDialog
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel
import com.daldadex.iti.flows.paymentconfirmation.data.TransactionRepository
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.lang.reflect.Proxy

/**
 * Injects the recharge screens as the app component does, through RechargeModule's and
 * CellphoneModule's providers, over a recharge service that answers from the fields below.
 */
class RechargeTestApplication : Application(), HasAndroidInjector {
    val infoRepository = InMemoryRechargeInfoRepository()

    var products: Single<List<RechargeProductBO>> = Single.just(listOf(RechargeProductBO(RechargeType.RECHARGE_CELLPHONE, true)))
    var limits: Single<RechargeLimitBO> = Single.just(RechargeLimitBO(rechargesLimit = 5, rechargesExecuted = 2, rechargesAvailable = 3))
    var limitsAsked = 0
    val carriers = RechargeCarriersListBO(
        listOf(RechargeCarrierBO("1", "Vivo", true), RechargeCarrierBO("9", "Outras", true)),
        listOf(RechargeCarrierBO("7", "Algar", false))
    )
    val offerRequests = mutableListOf<Pair<String, String>>()
    val offer = RechargeCarrierOfferBO(id = "10", amount = "15.00", validity = "30 dias", enable = true)
    var offersAnswer: Single<RechargeCarrierOfferRulesBO> =
        Single.just(RechargeCarrierOfferRulesBO(listOf(offer), PaymentLimitBO(true, 100.0, emptyList())))
    var contacts = listOf(
        ContactDTO("1", "Ana Souza", mutableListOf("(11) 91234-5678")),
        ContactDTO("2", "Bruno Lima", mutableListOf("(21) 99876-5432"))
    )
    val payments = mutableListOf<Any?>()

    private val repository = object : RechargeRepository {
        override fun fetchProducts() = products
        override fun fetchCellphoneLimits(): Single<RechargeLimitBO> = limits.doOnSubscribe { limitsAsked++ }
        override fun fetchCarriers() = Single.just(carriers)
        override fun fetchCarrierOffers(ddd: String, segmentId: String): Single<RechargeCarrierOfferRulesBO> {
            offerRequests += ddd to segmentId
            return offersAnswer
        }
    }

    private val contactsRepository = object : ContactsRepository {
        override fun getContacts() = Single.just(contacts)
    }

    private val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, method, _ ->
        if (method.name == "successIntent") Intent("recharge.success") else null
    } as ModularizationRouter

    @Suppress("UNCHECKED_CAST")
    private val paymentRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentsModularizationRouter::class.java)) { _, method, args ->
        if (method.name == "createValidationSlice") payments += args[2]
        null
    } as PaymentsModularizationRouter<TransferTypeState>

    private val recharge = RechargeModule.ProvidingModule()
    private val cellphone = CellphoneModule.ProvidingModule()

    private fun rechargeViewModel() = cellphone.createRechargeViewModel(
        cellphone.provideFetchCarriersUseCase(repository),
        cellphone.provideFetchCarrierOffersUseCase(repository),
        LimitsPurchaseMapper(),
        cellphone.provideFetchCurrentRechargeLimitsUseCase(infoRepository),
        cellphone.provideFetchCellphoneNumberUseCase(infoRepository),
        cellphone.createSaveCellphoneNumberUseCase(infoRepository),
        cellphone.provideClearSavedContactUseCase(infoRepository)
    )

    private fun contactViewModel() = cellphone.provideContactsViewModel(
        cellphone.provideFetchContactsUseCase(contactsRepository),
        cellphone.createSaveContactUseCase(infoRepository)
    )

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is RechargeTypeListActivity -> {
                RechargeTypeListActivity_MembersInjector.injectViewModel(
                    target,
                    recharge.provideRechargeTypeListViewModel(
                        recharge.provideFetchProductsCellPhoneLimitsUseCase(
                            recharge.provideFetchProductsUseCase(repository),
                            recharge.provideFetchProductsLimitsUseCase(repository)
                        ),
                        recharge.provideSaveCurrentRechargeLimitsUseCase(infoRepository),
                        recharge.provideClearSavedCellphoneNumberUseCase(infoRepository),
                        recharge.provideClearSavedRechargeLimitsUseCase(infoRepository),
                        recharge.provideClearSavedContactUseCase(infoRepository)
                    )
                )
                RechargeTypeListActivity_MembersInjector.injectRouter(target, router)
            }
            is RechargeActivity -> {
                RechargeActivity_MembersInjector.injectViewModel(target, rechargeViewModel())
                RechargeActivity_MembersInjector.injectContactsViewModel(target, contactViewModel())
                RechargeActivity_MembersInjector.injectLimitRechargeDialog(target, LimitRechargeDialog())
            }
            is CarriersActivity -> {
                CarriersActivity_MembersInjector.injectViewModel(target, rechargeViewModel())
                CarriersActivity_MembersInjector.injectCarriersDialog(target, cellphone.provideCarriersDialog())
            }
            is RechargeCarrierOfferActivity -> {
                RechargeCarrierOfferActivity_MembersInjector.injectViewModel(target, rechargeViewModel())
                RechargeCarrierOfferActivity_MembersInjector.injectTransferValidationViewModel(
                    target,
                    TransferValidationViewModel(
                        TransferValidationUseCase(object : TransactionRepository {
                            override fun fetchTransactionPaymentInfo(
                                request: TransactionPaymentRequest,
                                transactionType: PaymentTransactionType?
                            ) = Single.never<TransactionPaymentResponse>()
                        }, Gson()),
                        FetchPixFlowCacheToggleUseCase(object : FetchPixCacheFlowToggleRepository {
                            override suspend fun fetch(): Boolean? = null
                        })
                    )
                )
                RechargeCarrierOfferActivity_MembersInjector.injectPaymentRouter(target, paymentRouter)
            }
            is SearchContactActivity -> SearchContactActivity_MembersInjector.injectViewModel(target, contactViewModel())
            is ContactsFragment -> {
                ContactsFragment_MembersInjector.injectViewModel(target, contactViewModel())
                ContactsFragment_MembersInjector.injectRechargeViewModel(target, rechargeViewModel())
            }
        }
    }
}
