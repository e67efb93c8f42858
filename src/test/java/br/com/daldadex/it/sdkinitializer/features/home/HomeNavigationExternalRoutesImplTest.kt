/*
 * Checks that navigateToQrCodeActivity starts the intent supplied by the Pix QR code route it was
 * given, reading it back through Robolectric's shadow of the application.
 */
package br.com.daldadex.it.sdkinitializer.features.home

import android.app.Application
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeNavigationExternalRoutesImplTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val routes = HomeNavigationExternalRoutesImpl(object : PixQrCodeRoute {
        // FLAG_ACTIVITY_NEW_TASK is set because the test starts the activity from the Application
        // context, which Android requires for starts made outside an activity.
        override fun getIntent(context: Context) = Intent("pix.qrcode.reader").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        override fun getQrCodeIntentForKey(context: Context, key: String, fromKeyList: Boolean, fromPixHub: Boolean) = Intent()
    })

    @Test
    fun theQrCodeButtonOpensThePixQrCodeReader() {
        routes.navigateToQrCodeActivity(app)
        // nextStartedActivity takes the most recent recorded start; if nothing were started it
        // would be null and this line would throw.
        assertEquals("pix.qrcode.reader", shadowOf(app).nextStartedActivity.action)
    }
}
