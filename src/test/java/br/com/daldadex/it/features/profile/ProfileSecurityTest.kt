/*
 * Tests the profile security view models against proxies. A LocalRepository proxy keeps the
 * automatic-access flag in a test field and accepts one PIN. ApiRepository proxies answer through
 * the listener argument. The fingerprint view model from FingerprintModule must publish the
 * key-access DTO and the fingerprint switch once the main looper runs, and a failing key fetch
 * must throw. Automatic access must come back from the repository, and a password change must
 * forward three flags and pass the listener's result to the screen.
 */
package br.com.daldadex.it.features.profile

import android.os.Looper
import br.com.daldadex.it.features.profile.security.AutomaticAccessViewModel
import br.com.daldadex.it.features.profile.security.ChangePasswordViewModel
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener
import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintModule
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.AutomaticAccessUseCase
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO
import com.daldadex.iti.core.StateSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProfileSecurityTest {

    /**
     * A single instance, so assertSame can prove the view model publishes the exact object the api
     * proxy handed over.
     */
    private val keyAccess = RouterResponseKeyAccessDTO()
    /**
     * Written by saveAutomaticAccess and read by getAutomaticAccess in the local proxy; JUnit
     * builds a new instance per test, so each test starts at false.
     */
    private var automaticAccess = false

    /** The device's storage as the local repository reads it (automatic access kept in a field). */
    private val local = Proxy.newProxyInstance(LocalRepository::class.java.classLoader, arrayOf(LocalRepository::class.java)) { _, method, args ->
        when (method.name) {
            "saveAutomaticAccess" -> { automaticAccess = args!![0] as Boolean; null }
            "getAutomaticAccess" -> automaticAccess
            "isFingerprintEnabled" -> true
            "isValidKey" -> args!![0] == "123456"
            else -> null
        }
    } as LocalRepository

    /** The auth SDK as the api repository reaches it: the access key comes back, or the call fails. */
    private fun api(fail: Boolean = false) = Proxy.newProxyInstance(
        ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)
    ) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        val subscriber = args?.firstOrNull() as? AuthenticatorSubscriber<Any?>
        // Only fetchAccessKey answers, synchronously and within the call, through the first
        // argument cast to AuthenticatorSubscriber. With fail set the subscriber gets
        // onError(null); otherwise it gets onSuccess with keyAccess.
        if (method.name == "fetchAccessKey") if (fail) subscriber?.onError(null) else subscriber?.onSuccess(keyAccess)
        // Every method returns null, so results reach the caller only through the subscriber.
        null
    } as ApiRepository

    @Test
    fun `the fingerprint screen shows the access key the auth SDK gives and the device's fingerprint switch`() {
        val module = FingerprintModule()
        val viewModel = module.provideFingerprintViewModel(module.provideFingerprintUseCase(api(), local))
        viewModel.subscribe()
        viewModel.addDisposable()
        // The proxy answers inside subscribe. Idling the main looper then delivers anything posted
        // to the main thread into the LiveData read below.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(keyAccess, (viewModel.resultLiveData.value as StateSuccess<*>).data)
        // true comes from the local proxy's isFingerprintEnabled answer.
        assertEquals(true, (viewModel.authStateLiveData.value as StateSuccess<*>).data)
        // The local proxy's isValidKey accepts only this exact string.
        assertTrue(viewModel.isValidInput("123456"))
    }

    @Test
    fun `a failed access key call without an error stops at the hidden message`() {
        val module = FingerprintModule()
        val viewModel = module.provideFingerprintViewModel(module.provideFingerprintUseCase(api(fail = true), local))
        // onError(null) is delivered inside the proxied call, so the exception surfaces from
        // subscribe itself.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { viewModel.subscribe() }
    }

    @Test
    fun `automatic access is kept on the device`() {
        val viewModel = AutomaticAccessViewModel(AutomaticAccessUseCase(local))
        viewModel.setAutomaticAccess(true)
        // The proxy stored the flag in automaticAccess, so this read returns what was just saved.
        assertTrue(viewModel.isAutomaticAccess())
    }

    @Test
    fun `changing the password asks the auth SDK (from storage as told) and the screen gets its answer`() {
        val asked = mutableListOf<Any?>()
        val api = Proxy.newProxyInstance(ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)) { _, method, args ->
            if (method.name == "changePassword") { asked.addAll(args!!.take(3)); (args[3] as ChangePasswordListener).onChangePasswordResult(true) }
            null
        } as ApiRepository
        // AddressRepository is a proxy that answers null to every call.
        val viewModel = ChangePasswordViewModel(AuthenticationUseCase(api, Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(com.daldadex.iti.common.domain.address.AddressRepository::class.java)) { _, _, _ -> null }
            as com.daldadex.iti.common.domain.address.AddressRepository, local))
        viewModel.changePassword(true)
        // changePassword(true) must reach the repository as false, false, true, in that order.
        assertEquals(listOf(false, false, true), asked)
        // No looper idling happens before this read, so the listener's answer must already be in
        // getResult() when changePassword returns.
        assertEquals(true, viewModel.getResult().value)
    }
}
