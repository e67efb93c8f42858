/*
 * Tests Pix hub rules directly on real use cases and view models, with no screen started. They use
 * Robolectric SharedPreferences and small fakes written inline. redirection builds a
 * PixRedirectionViewModel for a given user type, with the Pix flow toggle on and the allow list
 * off. Within the A/B and clipboard tests, several calls share one preferences file, so what an
 * earlier call stored decides what a later one returns, and the call order matters.
 */
package br.com.daldadex.iti.pixhub

import android.content.Context
import br.com.daldadex.iti.pix.core.data.dto.PixToggleDTO
import br.com.daldadex.iti.pix.core.data.repository.PixFlowToggleRepository
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyInfoVO
import br.com.daldadex.iti.pix.core.domain.usecase.FetchAndCachePixFlowToggleUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.HubPixAllowListUseCase
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerification
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pix.core.domain.mapper.PixKeyType
import br.com.daldadex.iti.pixhub.data.session.PixHubSessionParams
import br.com.daldadex.iti.pixhub.data.session.PixHubSessionParamsProvider
import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.domain.entity.TestABOption
import br.com.daldadex.iti.pixhub.domain.usecase.CheckIsFirstTimeShowingPixHubUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.FetchPixCodeEmvOptionTestABUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.RetrievePixEnvCodeUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.SetPixHubShowedUseCase
import br.com.daldadex.iti.pixhub.presentation.redirection.PixRedirectionViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Random

/** The rules the hub's screens rest on: key limits per user type, the A/B draw, the clipboard code. */
@RunWith(RobolectricTestRunner::class)
class PixHubRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test passes its own file name, so the state one test stores never feeds another test's
     * use cases.
     */
    private fun preferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The assertions below treat the positional 2 as the PF key limit and 3 as the PJ limit. The
     * toggle fake always loads true, and the allow-list fake reports every feature off.
     */
    private fun redirection(userType: String): PixRedirectionViewModel {
        val hub = preferences("hub_rules")
        return PixRedirectionViewModel(
            CheckIsFirstTimeShowingPixHubUseCase(hub),
            SetPixHubShowedUseCase(hub),
            2,
            3,
            SessionManager(object : PixHubSessionParamsProvider {
                override fun getSessionParams() = PixHubSessionParams(userType, true, false)
            }),
            PixToggleVerification(FetchAndCachePixFlowToggleUseCase(object : PixFlowToggleRepository {
                override suspend fun persist(flagState: Boolean) = true
                override suspend fun load() = PixToggleDTO(true)
            })),
            HubPixAllowListUseCase(object : FeatureToggleRepository {
                override fun isFeatureEnabled(featureId: String) = false
            }),
        )
    }

    /**
     * Makes count keys of one type, with the type field set to "key0", "key1" and so on, so
     * entries are distinct but share typeKey.
     */
    private fun keys(count: Int, type: PixKeyType) =
        List(count) { PixKeyInfoVO(type = "key$it", typeKey = type) }

    @Test
    fun `the key limit is the user type's and is reached at its size`() {
        val twoCpf = PixKeyListVO(keysCPF = keys(2, PixKeyType.CPF))

        // Two CPF keys meet the PF limit of 2, so PF is no longer within it, while PJ with limit 3
        // still is.
        assertFalse(redirection("PF").isWithinListLimit(twoCpf))
        assertTrue(redirection("PJ").isWithinListLimit(twoCpf))
        // The assertions expect these two CPF keys to count as an empty list for PJ but not for
        // PF.
        assertTrue(redirection("PJ").isKeyListEmpty(twoCpf))
        assertFalse(redirection("PF").isKeyListEmpty(twoCpf))
    }

    @Test
    fun `the first A or B draw is kept for the user`() = runBlocking {
        val preferences = preferences("test_ab_rules")
        // A Random whose nextDouble is fixed, so the draw's outcome does not vary between runs.
        val alwaysLow = object : Random() {
            override fun nextDouble() = 0.1
        }
        val alwaysHigh = object : Random() {
            override fun nextDouble() = 0.9
        }

        // The first call draws with 0.1, gets OPTION_A and leaves it in the shared preferences.
        val first = FetchPixCodeEmvOptionTestABUseCase(preferences, alwaysLow).execute(80.0, 20.0, true).toList()
        // A new use case on the same preferences draws 0.9 with the same arguments, yet still
        // yields OPTION_A, so the stored result is kept over the fresh draw.
        val second = FetchPixCodeEmvOptionTestABUseCase(preferences, alwaysHigh).execute(80.0, 20.0, true).toList()

        assertEquals(listOf(TestABOption.OPTION_A), first)
        assertEquals(listOf(TestABOption.OPTION_A), second)
    }

    @Test
    fun `a clipboard pix code is offered once and other text never`() = runBlocking {
        val useCase = RetrievePixEnvCodeUseCase(preferences("emv_rules"))
        val code = "00020126360014br.gov.bcb.pix0114+5511999999999"

        // Text that is not a Pix code completes without emitting anything.
        assertEquals(emptyList<String>(), useCase.execute("hello").toList())
        // The first time a code is seen it is emitted once.
        assertEquals(listOf(code), useCase.execute(code).toList())
        // The same code again emits nothing, because the first call left it in the emv_rules
        // preferences; swapping these two lines would change both results.
        assertEquals(emptyList<String>(), useCase.execute(code).toList())
    }
}
