package com.daldadex.iti.features.prepaid

import android.app.Activity
import br.com.daldadex.iti.prepaid.PrepaidTestFeature
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.features.prepaid.PrepaidTestData.Companion.idle
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.data.PrepaidApi
import com.daldadex.iti.features.prepaid.data.models.response.GetReissueResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardResponse
import com.daldadex.iti.features.prepaid.domain.PrepaidReissueType
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase
import com.daldadex.iti.features.prepaid.model.PasswordValidationType
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = PrepaidTestApplication::class)
class PrepaidCardRulesTest {

    private lateinit var data: PrepaidTestData

    @Before
    fun setUp() {
        data = PrepaidTestData()
    }

    @After
    fun tearDown() = data.close()

    @Test
    fun `the middleware service the app's data module builds stops at sdk-core's TLS setup`() {
        val feature = PrepaidTestFeature()
        try {
            assertThrows(LinkageError::class.java) { Tetris.apiBuilder.createService(PrepaidApi::class) }
        } finally {
            feature.close()
        }
    }

    @Test
    fun `repeated digits break the password's composition, while sequences are hidden and pass`() {
        val viewModel = data.module.providePasswordCreationViewModel(data.module.providePrepaidValidatePasswordUseCase(data.repository))

        viewModel.validatePassword("5855")
        assertEquals(PasswordValidationType.VALID_PASSWORD, viewModel.validationType.value)
        viewModel.validatePassword("3555")
        assertEquals(PasswordValidationType.COMPOSITION_VIOLATION, viewModel.validationType.value)
        viewModel.validatePassword("1234")
        assertEquals(PasswordValidationType.VALID_PASSWORD, viewModel.validationType.value)
    }

    @Test
    fun `the reissue reasons come in their display order, with an empty label where the service gave none`() {
        data.answers["getReissueReasons"] = {
            Gson().fromJson(
                """{"active_migration":true,"reasons":[
                  {"id":2,"description":"Lost","type":"${PrepaidReissueType.values().first()}","display_order":2,"description_iti":"I lost it"},
                  {"id":1,"description":"Broken","type":"${PrepaidReissueType.values().first()}","display_order":1,"must_block":true}]}""",
                GetReissueResponse::class.java
            )
        }
        val viewModel = data.module.provideRequestReissueViewModel(
            data.module.provideRequestReissueList(data.repository, data.module.provideReissueResponseMapper())
        )

        viewModel.requestReissue()
        idle()

        val reissue = viewModel.reissueBO!!
        assertTrue(reissue.activeMigration)
        assertEquals(listOf(1L, 2L), reissue.reasons.map { it.id })
        assertEquals(listOf("", "I lost it"), reissue.reasons.map { it.descriptionIti })
        assertTrue(reissue.reasons.first().mustBlock)
    }

    @Test
    fun `the hub shows the balance only with the feature on, and hiding it is remembered`() {
        val account = object : AccountCharonRepository {
            override fun fetchHomeLegacy() = Single.just(HomeLegacyResponse(currentBalance = 150.0))
            override fun saveIdlToggle(isIdl: Boolean) = Completable.complete()
            override fun fetchAccountHolder(request: AccountHolderRequest): Single<AccountHolder> = Single.never()
            override fun getCachedAccountHolder(): AccountHolder = throw UnsupportedOperationException()
        }
        data.answers["findCards"] = { emptyList<PrepaidCardResponse>() }
        fun hub(balanceFeature: Boolean) = with(data.module) {
            provideHubViewModel(
                providesGetBalanceUseCase(account),
                providesPrepaidListCardsUseCase(data.repository, providesGetClientUseCase(object : SessionProvider { override fun getSession() = Session() })),
                balanceFeature,
                PrepaidCardShownAdvantagesUseCase(data.repository),
                providesIsBalanceVisibleUseCase(data.repository),
                PrepaidToggleBalanceVisibleUseCase(data.repository)
            )
        }

        val withBalance = hub(balanceFeature = true).apply { load() }
        idle()
        assertEquals(150.0, (withBalance.getBalanceState().value as StateSuccess).data, 0.0)
        assertEquals(true, withBalance.getShowBalance().value)
        assertTrue(withBalance.shouldShowAdvantages())

        withBalance.toggleBalance()
        assertEquals(false, withBalance.getShowBalance().value)
        assertEquals(false, hub(balanceFeature = true).apply { load() }.getShowBalance().value)
        data.repository.setBalanceVisible(true)
        assertEquals(false, hub(balanceFeature = false).apply { load() }.getShowBalance().value)
    }

    @Test
    fun `a retryable error asks for the fraud check only for the fraud verification error`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun failure(type: String) =
            HttpException(Response.error<Any>(422, """{"code":"F1","type":"$type"}""".toResponseBody()))

        PrepaidRouter.showRetryableError(activity, failure("FRAUD_VERIFICATION_ERROR"), PrepaidAnalytics())
        assertEquals(888, shadowOf(activity).nextStartedActivityForResult.requestCode)
        PrepaidRouter.showRetryableError(activity, failure("OTHER"), PrepaidAnalytics())
        assertEquals(777, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun `a cancelled password query closes the show-password screen without an error`() {
        data.answers["simulateGetCardPin"] = { throw CancellationException("dismissed") }
        val viewModel = data.module.provideShowPasswordViewModel(
            data.module.provideCardPasswordUseCase(data.repository, data.module.getCardPassword(data.repository))
        )

        viewModel.loadCardPassword(7L)
        idle()

        assertTrue(viewModel.getState().value is StateCancelled)
        assertFalse(data.calls.any { it.first == "getCardPin" })
    }
}
