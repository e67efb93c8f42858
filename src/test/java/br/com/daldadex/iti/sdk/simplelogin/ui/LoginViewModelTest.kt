/*
 * Drives LoginViewModel with the real environment use cases and a stub repository to check
 * environment selection. Loading the options publishes every EnvironmentOption on loginState.
 * Selecting one publishes EnvironmentChanged and rewrites the router mobile URL in the
 * BackendClient extra configuration that the test shares with SelectBackendEnvironmentUseCase.
 */
package br.com.daldadex.iti.sdk.simplelogin.ui

import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse
import br.com.daldadex.iti.sdk.simplelogin.data.source.EnvironmentOption
import br.com.daldadex.iti.sdk.simplelogin.data.source.LoginRepository
import br.com.daldadex.iti.sdk.simplelogin.usecase.GetEnvironmentOptionsUseCase
import br.com.daldadex.iti.sdk.simplelogin.usecase.SelectBackendEnvironmentUseCase
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.url.UrlConfig
import br.com.daldadex.sdk.android.url.UrlEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    /**
     * Stub repository: login always calls onLoginSuccess, getMenu returns a default MenuResponse
     * and getStsToken returns an empty string, so no call goes to a network.
     */
    private val repository = object : LoginRepository {
        override suspend fun login(
            username: String, password: String, keepLogged: Boolean, useBiometrics: Boolean,
            onLoginSuccess: () -> Unit, onLoginError: (Throwable?) -> Unit
        ) = onLoginSuccess()

        override suspend fun getMenu() = MenuResponse()
        override suspend fun getStsToken() = ""
    }

    @Test
    fun `the login screen offers the backend environments and switches the client to the chosen one`() {
        // The same configuration object goes into the use case and into the final assertion, which
        // is how the test sees the change that selectEnvironment makes.
        val configuration = BackendClient.Builder(RuntimeEnvironment.getApplication()).extraConfiguration()
        val model = LoginViewModel(
            SelectBackendEnvironmentUseCase(configuration), GetEnvironmentOptionsUseCase(), repository
        ) {}

        model.loadEnvironmentOptions()
        // The offered list is compared by data-class equality with all EnvironmentOption values in
        // declaration order.
        assertEquals(LoginState.DisplayEnvOptions(EnvironmentOption.values().toList()), model.loginState.value)

        model.selectEnvironment(EnvironmentOption.CANARY)
        assertEquals(LoginState.EnvironmentChanged, model.loginState.value)
        // Choosing CANARY yields the BRAZIL_PF_2 router URL for UrlEnvironment.CANARY.
        assertEquals(UrlConfig.BRAZIL_PF_2.getRouterMobileUrl(UrlEnvironment.CANARY), configuration.routerMobileUrl)
    }
}
