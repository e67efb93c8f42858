/*
 * Checks the addresses chosen by the builder's extra configuration: the defaults, changes of app
 * URL config and environment, and refusal of strings that are not URLs. Each case starts from a
 * new Builder, so the with calls of one case do not carry over to another.
 */
package br.com.daldadex.sdk.android.url

import br.com.daldadex.sdk.android.core.BackendClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UrlConfigTest {

    private fun configuration() = BackendClient.Builder(RuntimeEnvironment.getApplication()).extraConfiguration()

    @Test
    fun `the backend addresses follow the app's URL config and environment`() {
        // Under the ITI 2 config in CANARY only the mobile router follows the environment. The
        // middleware stays at its default, and the public router is the Brazil one.
        val iti = configuration().withAppUrlConfig(UrlConfig.BRAZIL_ITI_2).withUrlEnvironment(UrlEnvironment.CANARY)

        assertEquals(UrlConstants.ITI_ROUTER_MOBILE_CANARY, iti.routerMobileUrl)
        assertEquals(UrlConstants.ITI_MIDDLEWARE_DEFAULT, iti.middlewareUrl)
        assertEquals(UrlConstants.BRAZIL_ROUTER_PUBLIC_DEFAULT, iti.routerPublicUrl)
    }

    @Test
    fun `the default is the personal-account config on the mobile routers, and each environment has its routers`() {
        val default = configuration()
        // With no with calls, the mobile, microservice and SPA addresses are the PF ones.
        assertEquals(UrlConstants.BRAZIL_ROUTER_MOBILE_PF, default.routerMobileUrl)
        assertEquals(UrlConstants.BRAZIL_ROUTER_MOBILE_PF_MICROSERVICE, default.routerMicroserviceUrl)
        assertEquals(UrlConstants.BRAZIL_ANGULAR_SPA_PF, default.webViewSpaUrl)

        // PILOTO switches both the mobile router and the log router.
        val piloto = configuration().withUrlEnvironment(UrlEnvironment.PILOTO)
        assertEquals(UrlConstants.BRAZIL_ROUTER_MOBILE_PILOTO, piloto.routerMobileUrl)
        assertEquals(UrlConstants.BRAZIL_ROUTER_LOG_PILOTO, piloto.routerLogUrl)
        // The INTERNET environment under the ITI 2 config picks that config's own mobile router.
        assertEquals(UrlConstants.ITI_ROUTER_MOBILE_INTERNET,
            configuration().withAppUrlConfig(UrlConfig.BRAZIL_ITI_2).withUrlEnvironment(UrlEnvironment.INTERNET).routerMobileUrl)
    }

    @Test
    fun `an address that is not a URL is refused`() {
        // Both a bare word and an empty string throw IllegalArgumentException at the setter.
        assertThrows(IllegalArgumentException::class.java) { configuration().withRouterUrl("router") }
        assertThrows(IllegalArgumentException::class.java) { configuration().withMiddlewareUrl("") }
    }
}
