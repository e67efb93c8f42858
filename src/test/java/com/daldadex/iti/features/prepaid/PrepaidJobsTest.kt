/*
 * Exercises prepaid view models and use cases built from PrepaidModule's providing methods on a
 * real PrepaidRepositoryImpl whose PrepaidApi is a java.lang.reflect.Proxy. The proxy records each
 * call's method name and arguments in calls and returns whatever the lambda stored under that name
 * in answers returns. It throws when no answer is set, and a lambda may also throw to act as a
 * failing service. Each test sets its answers, acts on a view model, and idles the main looper so
 * results reach LiveData. It then checks the recorded calls and states, and sometimes hands the
 * error to a PrepaidRouter method to check the screen that method starts. A session user is set in
 * init and reset in tearDown; its document is what the card listing is expected to send.
 */
package com.daldadex.iti.features.prepaid

import android.app.Activity
import android.os.Looper
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.daldadex.iti.common.domain.person.AddressBO
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.data.PrepaidApi
import com.daldadex.iti.features.prepaid.data.PrepaidRepositoryImpl
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCardReissueRequest
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCreateCardRequest
import com.daldadex.iti.features.prepaid.data.models.response.GetPrepaidCardPasswordResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCreateCardResponse
import com.daldadex.iti.features.prepaid.di.PrepaidModule
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase
import com.daldadex.iti.features.prepaid.model.PasswordValidationType
import com.daldadex.iti.features.prepaid.model.domain.CreateCardDTO
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.CancellationException
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/**
 * The prepaid jobs below their screens (whose injection stops at the TLS pin: PrepaidCardScreensTest):
 * the view models and use cases from PrepaidModule's provides methods, on the real PrepaidRepositoryImpl
 * over a fake of its Retrofit PrepaidApi that answers from [answers] by operation name.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidJobsTest {

    /**
     * One entry per API call, in call order: the method name and its arguments, empty for methods
     * without parameters.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Answers keyed by method name; a test may replace one mid-test so the next call to that
     * operation fails.
     */
    private val answers = mutableMapOf<String, (Array<out Any?>) -> Any?>()
    /**
     * Every interface method reaches this handler, and so do toString, equals and hashCode on the
     * proxy, so those also throw unless answered. args is null for no-argument calls, hence the
     * empty fallbacks.
     */
    private val api = Proxy.newProxyInstance(PrepaidApi::class.java.classLoader, arrayOf(PrepaidApi::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        (answers[method.name] ?: throw IllegalStateException("no answer for ${method.name}"))(args ?: emptyArray())
    } as PrepaidApi
    /**
     * The repository is real and only the transport below it is faked; every view model built in a
     * test uses this one instance.
     */
    private val repository = PrepaidRepositoryImpl(api, RuntimeEnvironment.getApplication())
    private val module = PrepaidModule.ProvidingModule()
    private val session = object : SessionProvider { override fun getSession() = Session() }
    /**
     * Lazy, so only tests that route an error through PrepaidRouter create a host activity.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    init {
        // SessionUtil.user is global state. JUnit makes a new instance per test method, so this
        // runs before every test, and tearDown resets the user so it doesn't leak into other test
        // classes.
        SessionUtil.user = SessionUser(name = "Maria Silva", document = "12345678900")
    }

    @After
    fun tearDown() {
        SessionUtil.user = SessionUser()
    }

    /**
     * Argument lists of every recorded call to name, oldest first; empty if it was never called.
     */
    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }
    /**
     * Runs the tasks queued on the main looper, where the view models' results are expected to
     * land before any state is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * A 422 HttpException with the given raw JSON as its error body, used as a refusal from the
     * service.
     */
    private fun refused(body: String) = HttpException(Response.error<Any>(422, body.toResponseBody()))
    /**
     * Casts to StateError, so a state of any other kind fails the test with a ClassCastException.
     */
    private fun <T> error(state: StateResponse<T>?) = (state as StateError).error

    @Test
    fun `unlocking the card simulates the unlock for its id, then confirms it, and a failed simulation confirms nothing`() {
        answers["simulateUnlockCard"] = { Any() }
        answers["unlockCard"] = { "unlocked" }
        val viewModel = module.providePrepaidUnlockCardViewModel(module.providePrepaidUnlockUseCase(repository, module.unlockCard(repository)))

        viewModel.unlockCard(7L)
        idle()
        // The simulation receives only the card id, and unlockCard's answer becomes the data of
        // the success state.
        assertEquals(listOf(listOf<Any?>(7L)), called("simulateUnlockCard"))
        assertEquals("unlocked", (viewModel.getUnlockCardLiveData().value as StateSuccess).data)

        // Cleared so the unlockCard call from the first run can't spoil the emptiness check below.
        calls.clear()
        answers["simulateUnlockCard"] = { throw IllegalStateException("down") }
        viewModel.unlockCard(7L)
        idle()
        assertTrue(called("unlockCard").isEmpty())
        assertEquals("down", error(viewModel.getUnlockCardLiveData().value).message)
        // showSystemError takes no error and is expected to start its screen for result with
        // request code 10077.
        PrepaidRouter.showSystemError(activity, PrepaidAnalytics())
        assertEquals(10077, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun `cancelling the card simulates and confirms the deletion, and a refusal shows the plastic card's delete error`() {
        answers["simulateCancelCard"] = { Any() }
        answers["cancelCard"] = { "deleted" }
        val viewModel = module.provideCardCancelViewModel(module.provideDeleteUseCase(repository, module.deleteCard(repository)))

        viewModel.cancelCard(7L)
        idle()
        assertEquals(listOf(listOf<Any?>(7L)), called("simulateCancelCard"))
        // Exactly one confirming call follows the successful simulation, and its answer is the
        // success data.
        assertEquals(1, called("cancelCard").size)
        assertEquals("deleted", (viewModel.getState().value as StateSuccess<*>).data)

        // Calls are not cleared, since nothing below counts them. The refusal carries only a code,
        // so the description checked below comes from the app's own delete-card message.
        answers["simulateCancelCard"] = { throw refused("""{"code":"D1"}""") }
        viewModel.cancelCard(7L)
        idle()
        PrepaidRouter.showDeleteCardError(activity, error(viewModel.getState().value), PrepaidCardType.PLASTIC, PrepaidAnalytics())
        val shown = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GenericErrorActivity::class.java.name, shown.intent.component?.className)
        // The error is routed as a PLASTIC card's deletion and is expected on GenericErrorActivity
        // under request code 774.
        assertEquals(774, shown.requestCode)
        assertEquals(activity.getString(R.string.prepaid_delete_card_error_message), shown.intent.getStringExtra("keyDescription"))
    }

    @Test
    fun `the address offers the person's main address and saves the one confirmed for the card`() {
        answers["createDeliveryAddress"] = { "saved" }
        // Two addresses. Only the second, listed last, has its second AddressBO argument set to
        // true, and that is the one the test expects to be offered, together with the person's
        // preferredName.
        val person = PersonBO(
            clientId = null, document = "12345678900", personType = "PF", name = "Maria Silva", socialName = null,
            fantasyName = null, dateOfBirthday = null, cnae = null, incomeBilling = null, updateDate = null,
            insertDate = null, legalForm = null, occupation = null, phones = null,
            userAddress = listOf(
                AddressBO(null, false, false, true, "Rua B", "2", null, "Bela Vista", "Sao Paulo", "01000000", "SP", null),
                AddressBO(null, true, false, true, "Rua A", "10", "ap 1", "Centro", "Sao Paulo", "01310100", "SP", null)
            ),
            emails = null, parents = null, preferredName = "Maria"
        )
        // Only getPerson answers; the occupation lookups return Single.never(), which emits
        // nothing.
        val people = object : PersonRepository {
            override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> = Single.just(person)
            override fun getOccupationList(): Single<OccupationListBO> = Single.never()
            override fun getLocalOccupationList(): Single<OccupationListBO> = Single.never()
            override fun getAWSOccupationList(): Single<OccupationListBO> = Single.never()
        }
        val viewModel = module.provideDeliveryAddressViewModel(
            module.provideCreateDeliveryAddressUseCase(repository),
            module.provideGetPersonAddressUseCase(module.providesPersonUseCase(people), module.provideDeliveryAddressVOMapper())
        )

        viewModel.fetchPersonAddress()
        idle()
        val offered = (viewModel.getAddressState().value as StateSuccess).data
        // The offered address takes street, number, complement and postal code from the second
        // AddressBO, and its name from preferredName rather than name.
        assertEquals(listOf("Rua A", "10", "ap 1", "01310100", "Maria"), listOf(offered.address, offered.number, offered.complement, offered.postalCode, offered.preferredName))

        val address = PrepaidAddressDTO("Rua A", "Sao Paulo", "ap 1", null, "Centro", "10", "01310100", "SP")
        viewModel.saveAddress(address)
        idle()
        // The DTO reaches the API as its only argument, equal to the one passed in.
        assertEquals(listOf(listOf<Any?>(address)), called("createDeliveryAddress"))
        assertEquals("saved", (viewModel.getGenericState().value as StateSuccess).data)
    }

    @Test
    fun `the new password's rules, its check by the service, and a refusal that lets the user choose another`() {
        val viewModel = module.providePasswordCreationViewModel(module.providePrepaidValidatePasswordUseCase(repository))
        // validatePassword sets validationType synchronously, with no idle. The expectations pin
        // 5855 and 1234 as accepted and 3555 as a composition violation.
        viewModel.validatePassword("5855")
        assertEquals(PasswordValidationType.VALID_PASSWORD, viewModel.validationType.value)
        viewModel.validatePassword("3555")
        assertEquals(PasswordValidationType.COMPOSITION_VIOLATION, viewModel.validationType.value)
        viewModel.validatePassword("1234")
        assertEquals(PasswordValidationType.VALID_PASSWORD, viewModel.validationType.value)

        answers["validateCardPassword"] = { "valid" }
        // Submitting goes to the service through validateCardPassword, and the plain value
        // answered becomes the success data.
        viewModel.submitPassword("2580")
        idle()
        assertEquals(1, called("validateCardPassword").size)
        assertEquals("valid", (viewModel.submitState.value as StateSuccess<*>).data)

        // This refusal body carries a message. showPasswordError is expected to show that message
        // and a secondary button for choosing another password, with request code 775.
        answers["validateCardPassword"] = { throw refused("""{"code":"P1","message":"Too easy"}""") }
        viewModel.submitPassword("2580")
        idle()
        PrepaidRouter.showPasswordError(activity, error(viewModel.submitState.value), PrepaidAnalytics())
        val shown = shadowOf(activity).nextStartedActivityForResult
        assertEquals(775, shown.requestCode)
        assertEquals("Too easy", shown.intent.getStringExtra("keyDescription"))
        assertEquals(activity.getString(R.string.choose_another_password), shown.intent.getStringExtra("keyButtonSecondaryTitle"))
    }

    @Test
    fun `the confirmation checks the match, then simulates the plastic card's creation or the card's reissue for its reason`() {
        answers["simulateCreateCard"] = { "simulated" }
        answers["simulateReissueCard"] = { "reissue" }
        val viewModel = module.providePasswordConfirmationViewModel(
            module.providesPrepaidSimulateCreateCardUseCase(repository), module.provideSimulateRequestReissue(repository)
        )

        // Compared with assertEquals against false, so a null value fails as well as true.
        viewModel.checkPasswordsMatch("2580", "2581")
        assertEquals(false, viewModel.passwordsMatch.value)
        // Both simulations start before a single idle; each has its own LiveData, so each result
        // is checked separately.
        viewModel.createCard(CreateCardDTO(PrepaidCardType.PLASTIC, "2580", "12345678900", true, 12.5))
        viewModel.requestReissue(7L, 3L, "2580")
        idle()

        // The request is expected to equal one built from the DTO's five fields in the same order.
        assertEquals(listOf(listOf<Any?>(PrepaidCreateCardRequest(PrepaidCardType.PLASTIC, "2580", "12345678900", true, 12.5))), called("simulateCreateCard"))
        assertEquals("simulated", (viewModel.createCardState.value as StateSuccess<*>).data)
        // The reissue simulation takes the card id as its own argument, with reason id 3 and the
        // password in the request body.
        assertEquals(listOf(listOf(7L, PrepaidCardReissueRequest(3L, "2580"))), called("simulateReissueCard"))
        assertEquals("reissue", (viewModel.reissueState.value as StateSuccess).data)
    }

    @Test
    fun `the loading confirms the creation and loads the customer's cards for the success screen`() {
        answers["createCard"] = { PrepaidCreateCardResponse(9L, PrepaidCardStatus.NORMAL, PrepaidCardType.PLASTIC) }
        answers["findCards"] = { listOf(PrepaidCardResponse(9L, PrepaidCardStatus.NORMAL, PrepaidCardType.PLASTIC, null, true, "10/10", null)) }
        val viewModel = module.provideCreateCardLoadingViewModel(
            module.providesPrepaidEffectCreateCardUseCase(repository),
            module.providesPrepaidListCardsUseCase(repository, module.providesGetClientUseCase(session)),
            module.provideRequestReissueEffect(repository)
        )

        // With isReissue false the reissue effect is not expected to run; it has no answer here,
        // so a call to it would throw in the proxy.
        viewModel.createCard(isReissue = false)
        idle()

        // findCards is expected exactly once, with the document set in init as its first argument.
        assertEquals("12345678900", called("findCards").single().first())
        val card = (viewModel.getCardsState().value as StateSuccess).data.single()
        // id and type come straight from the listed card response and enableUnlock from its true
        // flag; issuedExpired is expected false.
        assertEquals(listOf<Any?>(9L, PrepaidCardType.PLASTIC, true, false), listOf(card.id, card.type, card.enableUnlock, card.issuedExpired))
    }

    @Test
    fun `the password query is simulated for the card before the four digits are read, and a cancelled one reads nothing`() {
        answers["simulateGetCardPin"] = { Any() }
        answers["getCardPin"] = { GetPrepaidCardPasswordResponse("4821", 7L) }
        val viewModel = module.provideShowPasswordViewModel(module.provideCardPasswordUseCase(repository, module.getCardPassword(repository)))

        viewModel.loadCardPassword(7L)
        idle()
        assertEquals(listOf(listOf<Any?>(7L)), called("simulateGetCardPin"))
        // The four digits come from getCardPin's response, read only after the simulation for card
        // 7 succeeds.
        assertEquals("4821", (viewModel.getState().value as StateSuccess).data.password)

        calls.clear()
        // A CancellationException from the simulation is expected to end as StateCancelled rather
        // than StateError, and to stop before getCardPin is called.
        answers["simulateGetCardPin"] = { throw CancellationException("dismissed") }
        viewModel.loadCardPassword(7L)
        idle()
        assertTrue(viewModel.getState().value is StateCancelled)
        assertFalse(calls.any { it.first == "getCardPin" })
    }

    @Test
    fun `the hub shows the balance only with the feature on, and hiding it is remembered`() {
        val account = object : AccountCharonRepository {
            // Only fetchHomeLegacy and saveIdlToggle give results; the account holder calls never
            // emit or throw.
            override fun fetchHomeLegacy() = Single.just(HomeLegacyResponse(currentBalance = 150.0))
            override fun saveIdlToggle(isIdl: Boolean) = Completable.complete()
            override fun fetchAccountHolder(request: AccountHolderRequest): Single<AccountHolder> = Single.never()
            override fun getCachedAccountHolder(): AccountHolder = throw UnsupportedOperationException()
        }
        answers["findCards"] = { emptyList<PrepaidCardResponse>() }
        // Builds a hub on the shared repository with the given balance feature flag and starts it
        // with load().
        fun hub(balanceFeature: Boolean) = module.provideHubViewModel(
            module.providesGetBalanceUseCase(account),
            module.providesPrepaidListCardsUseCase(repository, module.providesGetClientUseCase(session)),
            balanceFeature,
            PrepaidCardShownAdvantagesUseCase(repository),
            module.providesIsBalanceVisibleUseCase(repository),
            PrepaidToggleBalanceVisibleUseCase(repository)
        ).apply { load() }

        val withBalance = hub(balanceFeature = true)
        idle()
        assertEquals(150.0, (withBalance.getBalanceState().value as StateSuccess).data, 0.0)
        assertEquals(true, withBalance.getShowBalance().value)
        // With no cards listed and nothing stored yet, shouldShowAdvantages is expected to be
        // true.
        assertTrue(withBalance.shouldShowAdvantages())

        // toggleBalance changes the shown value at once, with no idle needed.
        withBalance.toggleBalance()
        assertEquals(false, withBalance.getShowBalance().value)
        // A fresh hub on the same repository starts hidden, so the choice is held by the
        // repository, not by the view model.
        assertEquals(false, hub(balanceFeature = true).getShowBalance().value)
        repository.setBalanceVisible(true)
        // The stored visibility is true, yet the hub shows false with the feature off: the flag
        // decides before the stored choice does.
        assertEquals(false, hub(balanceFeature = false).getShowBalance().value)
    }
}
