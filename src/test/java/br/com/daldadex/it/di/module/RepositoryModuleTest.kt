/*
 * Builds the local repository through RepositoryModule's generated provider factories, on a
 * Robolectric application. The secure shared preferences factory, itself fed the module's Gson, is
 * passed into the local repository factory. The tests then check the contact cache, the
 * automatic-access flag and the device-contacts read. A last test builds the pix QR-code error
 * router and the error handler from their modules' factories and checks their concrete types.
 */
package br.com.daldadex.it.di.module

import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.repositories.local.LocalRepositoryImpl
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandlerImpl
import com.daldadex.iti.features.payment.presentation.qrcode.error.PaymentPixQrCodeErrorRouterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoryModuleTest {

    private val context = RuntimeEnvironment.getApplication()
    private val module = RepositoryModule()
    /**
     * The factories take lambdas as providers. This chain mirrors the graph: the context plus the
     * secure preferences produce the local repository.
     */
    private val local = RepositoryModule_ProvidesLocalRepositoryFactory.create(
        module, { context }, RepositoryModule_ProvidesSecureSharedPreferencesFactory.create(module, { context }, { module.provideGson() })
    ).get()

    @Test
    fun `the local repository keeps the synchronized contacts until they are cleared`() {
        assertTrue(local is LocalRepositoryImpl)
        // A new repository starts with an expired cache and reload disabled; one non-forced save
        // flips both flags.
        assertTrue(local.isCacheExpired())
        assertFalse(local.isReloadEnabled())
        local.saveContacts(listOf(ContactsBeneficiariesResponse(name = "Ana")), forced = false)
        assertEquals(listOf("Ana"), local.getCachedContacts().blockingGet().map { it.name })
        assertFalse(local.isCacheExpired())
        assertTrue(local.isReloadEnabled())
        // Clearing empties the cache, so the cached count drops to zero.
        local.clearContacts()
        assertEquals(0, local.getCachedContactsCount())
    }

    @Test
    fun `the local repository keeps the automatic access and reads no device contacts without any`() {
        local.saveAutomaticAccess(true)
        assertTrue(local.getAutomaticAccess())
        // With nothing in the device's contacts, the read completes with an empty list rather than
        // an error.
        assertEquals(emptyList<Any>(), local.getDeviceContacts().blockingGet())
    }

    @Test
    fun `the error handler and dict keys router are built over the pix routers`() {
        val router = RoutersModule_ProvidesPaymentPixQrCodeErrorRouterFactory.create().get()
        assertTrue(router is PaymentPixQrCodeErrorRouterImpl)
        assertTrue(ErrorHandlerModule_ProvidesErrorHandlerFactory.create { router }.get() is ErrorHandlerImpl)
    }
}
