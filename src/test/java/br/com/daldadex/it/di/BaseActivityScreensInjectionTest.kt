/*
 * For each of four BaseActivity screens, builds the activity without creating it and hands it to
 * AppGraph's application. It then calls the application's androidInjector directly. The injection
 * is expected to throw ArrayIndexOutOfBoundsException from within that screen's own subcomponent
 * and ItiNotificationManager.
 */
package br.com.daldadex.it.di

import android.content.Intent
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.features.installment.InstallmentOptionsActivity
import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSentActivity
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptSuccessActivity
import br.com.daldadex.it.features.transfer.info.TransferInfoActivity
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app component binds an injector for each BaseActivity screen that had none. Its subcomponent sets the
 * in-app notification slice, whose notification manager stops at its hidden system-service name (empty data).
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityScreensInjectionTest {

    /**
     * Built on first use in the test; tearDown then reaches it to stop the mock server.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the component injects the four screens through their own subcomponents up to the notification manager's decoder`() {
        listOf(
            TransferInfoActivity::class.java, RequestPaymentSentActivity::class.java,
            InstallmentOptionsActivity::class.java, CancellationReceiptSuccessActivity::class.java
        ).forEach { type ->
            val screen = graph.onGraph(Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type))).get()

            val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { graph.application.androidInjector().inject(screen) }

            // Both names must appear in this one trace, which places the stop inside that screen's
            // own injection.
            val trace = stop.stackTrace.map { it.className }
            assertTrue(trace.toString(), trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$${type.simpleName}SubcomponentImpl"))
            assertTrue(trace.contains("br.com.daldadex.it.model.repositories.local.ItiNotificationManager"))
        }
    }
}
