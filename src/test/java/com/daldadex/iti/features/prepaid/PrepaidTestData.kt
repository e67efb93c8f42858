package com.daldadex.iti.features.prepaid

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.daldadex.iti.common.domain.person.AddressBO
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.data.PrepaidApi
import com.daldadex.iti.features.prepaid.data.PrepaidRepositoryImpl
import com.daldadex.iti.features.prepaid.di.PrepaidModule
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationActivity
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity
import com.daldadex.iti.features.prepaid.presentation.password.loading.PrepaidCreateCardLoadingActivity
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Injects the prepaid screens as the app component's prepaid subcomponents do, from [PrepaidTestData.current]. */
class PrepaidTestApplication : Application(), HasAndroidInjector {
    override fun androidInjector() = AndroidInjector<Any> { PrepaidTestData.current.inject(it as Activity) }
}

/**
 * The prepaid middleware stops at sdk-core's TLS setup, so the screens run on the part's
 * repository over a recorder of the middleware operations: each answers from [answers] by name,
 * others fail. The module, use cases and view models are the part's own (PrepaidModule.ProvidingModule).
 */
class PrepaidTestData {

    val calls = mutableListOf<Pair<String, List<Any?>>>()
    val answers = mutableMapOf<String, (Array<out Any?>) -> Any?>()
    val routed = mutableListOf<String>()

    val api: PrepaidApi = Proxy.newProxyInstance(
        PrepaidApi::class.java.classLoader, arrayOf(PrepaidApi::class.java)
    ) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        val answer = answers[method.name] ?: throw IllegalStateException("no answer for ${method.name}")
        answer(args ?: emptyArray())
    } as PrepaidApi

    val app: Application = RuntimeEnvironment.getApplication()
    val repository = PrepaidRepositoryImpl(api, app)
    val module = PrepaidModule.ProvidingModule()
    val analytics = PrepaidAnalytics()

    val router: ModularizationRouter = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ModularizationRouter::class.java)
    ) { _, method, _ ->
        routed += method.name
        Intent("test.${method.name}")
    } as ModularizationRouter

    var person: PersonBO = person(street = "Rua A", number = "10", zipcode = "01310100")

    private val personRepository = object : PersonRepository {
        override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> = Single.just(person)
        override fun getOccupationList(): Single<OccupationListBO> = Single.never()
        override fun getLocalOccupationList(): Single<OccupationListBO> = Single.never()
        override fun getAWSOccupationList(): Single<OccupationListBO> = Single.never()
    }

    private val sessionProvider = object : SessionProvider {
        override fun getSession() = Session()
    }

    init {
        SessionUtil.user = SessionUser(name = "Maria Silva", document = "12345678900")
        current = this
    }

    /** Gives the session its signed-out user back. */
    fun close() {
        SessionUtil.user = SessionUser()
    }

    fun called(name: String) = calls.filter { it.first == name }

    fun inject(activity: Activity) = with(module) {
        val getClient = providesGetClientUseCase(sessionProvider)
        val listCards = providesPrepaidListCardsUseCase(repository, getClient)
        when (activity) {
            is PrepaidPasswordCreationActivity -> {
                activity.tracker = analytics
                activity.viewModel = providePasswordCreationViewModel(providePrepaidValidatePasswordUseCase(repository))
            }
            is PrepaidPasswordConfirmationActivity -> {
                activity.tracker = analytics
                activity.viewModel = providePasswordConfirmationViewModel(
                    providesPrepaidSimulateCreateCardUseCase(repository), provideSimulateRequestReissue(repository)
                )
            }
            is PrepaidCreateCardLoadingActivity -> {
                activity.analytics = analytics
                activity.viewModel = provideCreateCardLoadingViewModel(
                    providesPrepaidEffectCreateCardUseCase(repository), listCards, provideRequestReissueEffect(repository)
                )
            }
            is PrepaidShowPasswordCardActivity -> {
                activity.tracker = analytics
                activity.viewModel = provideShowPasswordViewModel(
                    provideCardPasswordUseCase(repository, getCardPassword(repository))
                )
            }
            is PrepaidCardPhysicalSuccessActivity -> activity.analytics = analytics
            is PrepaidHubAddressActivity -> {
                activity.analytics = analytics
                activity.router = router
                val mapper = provideDeliveryAddressVOMapper()
                activity.viewModel = provideDeliveryAddressViewModel(
                    provideCreateDeliveryAddressUseCase(repository),
                    provideGetPersonAddressUseCase(providesPersonUseCase(personRepository), mapper)
                )
            }
            is PrepaidUnlockCardActivity -> {
                activity.tracker = analytics
                activity.router = router
                activity.viewModel = providePrepaidUnlockCardViewModel(
                    providePrepaidUnlockUseCase(repository, unlockCard(repository))
                )
            }
            is PrepaidUnlockedCardActivity -> activity.tracker = analytics
            is PrepaidNeverCameActivity -> {
                activity.tracker = analytics
                activity.router = router
            }
            is PrepaidCardCancelActivity -> {
                activity.analytics = analytics
                activity.viewModel = provideCardCancelViewModel(provideDeleteUseCase(repository, deleteCard(repository)))
            }
            is PrepaidDeletedPlasticCardActivity -> activity.tracker = analytics
            is PrepaidCardFaqActivity -> activity.tracker = analytics
            is PrepaidCardFaqDetailsActivity -> activity.analytics = analytics
            is PrepaidRequestReissueActivity -> {
                activity.tracker = analytics
                activity.router = object : com.daldadex.iti.core.router.PrepaidV4ModularizationRouter {
                    override fun openPrepaidReissueFlow(context: android.content.Context, activeMigration: Boolean, mustBlock: Boolean) =
                        Intent("test.reissueFlow")
                }
                activity.modularizationRouter = router
                activity.viewModel = provideRequestReissueViewModel(
                    provideRequestReissueList(repository, provideReissueResponseMapper())
                )
            }
        }
    }

    companion object {
        lateinit var current: PrepaidTestData

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        fun person(street: String, number: String, zipcode: String) = PersonBO(
            clientId = null, document = "12345678900", personType = "PF", name = "Maria Silva", socialName = null,
            fantasyName = null, dateOfBirthday = null, cnae = null, incomeBilling = null, updateDate = null,
            insertDate = null, legalForm = null, occupation = null, phones = null,
            userAddress = listOf(
                AddressBO(null, false, false, true, "Rua B", "2", null, "Bela Vista", "Sao Paulo", "01000000", "SP", null),
                AddressBO(null, true, false, true, street, number, "ap 1", "Centro", "Sao Paulo", zipcode, "SP", null)
            ),
            emails = null, parents = null, preferredName = "Maria"
        )
    }
}
