/*
 * Builds a RegisterTokenWorker through its Factory and expects createWork to throw
 * StringIndexOutOfBoundsException. The worker gets empty input Data, the repositories are
 * null-returning proxies, and only the request factory and DeviceInfo are real.
 */
package br.com.daldadex.it.model.repositories.pushnotification

import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequestFactory
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.DeviceInfo
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.repositories.pushnotification.worker.RegisterTokenWorker
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** The push token registration worker, as the app's worker factory builds it, stops at its hidden input key. */
@RunWith(RobolectricTestRunner::class)
class RegisterTokenWorkerTest {

    /**
     * Returns a dynamic proxy of interface T whose every method returns null; it only works for
     * interface types, and a proxied method with a primitive return type would throw on that null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun `the worker stops reading the push token under its hidden input key`() {
        // The worker gets a random id, Data.EMPTY as input, no tags, default runtime extras, run
        // attempt 0 and a direct executor; the none() proxies fill the remaining interface-typed
        // slots.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            Executor { it.run() }, none(), WorkerFactory.getDefaultWorkerFactory(), none(), none()
        )
        // The cast is needed because createWorker returns a general worker type.
        val worker = RegisterTokenWorker.Factory(none<ApiRepository>(), none<LocalRepository>(), RegisterTokenRequestFactory(DeviceInfo(RuntimeEnvironment.getApplication())))
            .createWorker(RuntimeEnvironment.getApplication(), params) as RegisterTokenWorker
        // The expectation is an exception from createWork with the empty input, not a result.
        assertThrows(StringIndexOutOfBoundsException::class.java) { worker.createWork() }
    }
}
