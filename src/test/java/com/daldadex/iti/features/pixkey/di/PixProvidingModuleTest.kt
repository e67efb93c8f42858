/*
 * Builds the manual Pix key view model through PixKeyModule's factories and checks that the
 * agency-account option follows a feature flag in SessionUtil.features. The factories are given
 * providers as lambdas, so each call to manualKeyViewModel builds a new view model that reads the
 * flag at that moment. The repository is a proxy that throws on every call, so building the view
 * model and reading these options must not touch it.
 */
package com.daldadex.iti.features.pixkey.di

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.pixkey.presenter.DDIProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PixProvidingModuleTest {

    /**
     * The same module instance backs every factory call below.
     */
    private val module = PixKeyModule.PixProvidingModule()

    /**
     * Every method of this proxy throws, so any use of the repository while building the view
     * model or reading its options fails the test.
     */
    private val repository = Proxy.newProxyInstance(
        PixKeyRepository::class.java.classLoader, arrayOf(PixKeyRepository::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as PixKeyRepository

    private val ddi = object : DDIProvider {
        override fun getDdiList() = listOf("+55")
    }

    @After
    fun clearToggle() {
        // SessionUtil.features is shared state, so the flag is removed after each test.
        SessionUtil.features.remove(AGENCY_ACCOUNT_TOGGLE)
    }

    /**
     * The enabled-flag factory is asked at creation time, which is why the test builds a second
     * view model after turning the flag on.
     */
    private fun manualKeyViewModel() =
        PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory.create(
            module,
            PixKeyModule_PixProvidingModule_ProvidesPixKeyValidateUseCaseFactory.create(module) { repository },
            PixKeyModule_PixProvidingModule_ProvidesPixAgencyAccountEnabledFactory.create(module),
            { ddi }
        ).get()

    @Test
    fun manualKeyScreenOffersAgencyAccountOnlyWhenItsToggleIsOn() {
        // With no entry for the flag, the option reads as off.
        assertFalse(manualKeyViewModel().isAgencyAccountEnabled())

        SessionUtil.features[AGENCY_ACCOUNT_TOGGLE] = true

        val viewModel = manualKeyViewModel()
        assertTrue(viewModel.isAgencyAccountEnabled())
        // One DDI entry from the provider yields one option.
        assertEquals(1, viewModel.getDdiOptions().size)
    }

    private companion object {
        const val AGENCY_ACCOUNT_TOGGLE = "feat_fluxo_agenciaconta_pix"
    }
}
