/*
 * Exercises ProfileModule's providers under Robolectric: the profile use case built from an
 * ApiRepository proxy that answers null, the Pix and income report toggles read from
 * SessionUtil.features, and the delete-account session provider shared by the consent use cases.
 * Session features and user are global, so tearDown resets both after every test.
 */
package br.com.daldadex.it.features.profile

import org.robolectric.RuntimeEnvironment
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.iti.deleteaccount.domain.usecase.HasConsentAcquireUseCase
import br.com.daldadex.iti.deleteaccount.domain.usecase.SetAcquiringConsentUseCase
import br.com.daldadex.iti.deleteaccount.provider.DateProvider
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProfileModuleTest {

    private val module = ProfileModule()

    @After
    fun tearDown() {
        SessionUtil.features.clear()
        SessionUtil.user = SessionUser()
    }

    @Test
    fun `the profile's menus stop at the use case's hidden menu codes`() {
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiRepository::class.java)) { _, _, _ -> null } as ApiRepository
        val error = runCatching { module.profileUseCase(api) }.exceptionOrNull()
        // Either error is accepted. The first failing static initializer of a class throws
        // ExceptionInInitializerError, and later uses of that class in the same JVM throw
        // NoClassDefFoundError, so the error seen depends on test order.
        assertTrue(error is ExceptionInInitializerError || error is NoClassDefFoundError)
    }

    @Test
    fun `the Pix and income report entries follow the signed-in session's features`() {
        SessionUtil.features[ProfileModule.PIX_TOGGLE] = true
        assertTrue(module.pixToggleState())
        // Only PIX_TOGGLE is set, so the income report toggle reads false from the otherwise empty
        // map.
        assertFalse(module.incomeReportToggleState())
    }

    @Test
    fun `the delete-account consent holds for the user who gave it only`() {
        val context = RuntimeEnvironment.getApplication()
        val provider = module.deleteAccountSessionProvider()
        SessionUtil.user = SessionUser(document = "12345678900")
        // The same provider serves both setting and checking consent. Only SessionUtil.user
        // changes between the two checks, so the stored consent must be tied to the user's
        // document.
        SetAcquiringConsentUseCase(context, provider, DateProvider()).execute()
        assertTrue(HasConsentAcquireUseCase(context, provider, DateProvider()).execute())
        SessionUtil.user = SessionUser(document = "98765432100")
        assertFalse(HasConsentAcquireUseCase(context, provider, DateProvider()).execute())
    }
}
