package br.com.daldadex.it.di

import android.content.Intent
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.installment.InstallmentOptionsActivity
import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSentActivity
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptSuccessActivity
import br.com.daldadex.it.features.transfer.info.TransferInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app component binds an injector for each BaseActivity screen that had none; it sets the in-app slice. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityScreensInjectionTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the component injects the app's in-app notification slice into the four screens`() {
        val screens = listOf(
            TransferInfoActivity::class.java, RequestPaymentSentActivity::class.java,
            InstallmentOptionsActivity::class.java, CancellationReceiptSuccessActivity::class.java
        ).map { type ->
            val intent = Intent(RuntimeEnvironment.getApplication(), type)
            graph.onGraph(Robolectric.buildActivity(type, intent)).get().also { graph.application.androidInjector().inject(it) }
        }

        val slices = screens.map { (it as BaseActivity).inAppNotificationViewSlice }
        assertEquals(1, slices.distinct().size)
    }
}
