/*
 * Runs division screens inside an AppGraph, which is shut down after each test. The first test
 * expects that creating DivisionActivity through the graph fails in
 * DivisionActivitySubcomponentImpl, checked by assertStopsAtNotificationDecoder. The second hosts
 * PermissionContactsFragment on a plain activity and checks the permission request made by its
 * button.
 */
package br.com.daldadex.it.features.divisionaccounts

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.R
import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment
import com.daldadex.iti.features.receive.assertStopsAtNotificationDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DivisionScreenTest {

    private val graph = AppGraph()

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the division screen stops in its injection, at the in-app notification slice's hidden-string decoder`() {
        assertStopsAtNotificationDecoder("DivisionActivitySubcomponentImpl") {
            // Only create runs, because the failure is expected while the activity is being
            // injected.
            graph.onGraph(Robolectric.buildActivity(DivisionActivity::class.java)).create()
        }
    }

    @Test
    fun `its first step, the contacts permission fragment, asks Android for the contacts`() {
        val host = graph.onGraph(Robolectric.buildActivity(AppCompatActivity::class.java)).setup().get()
        // commitNow adds the fragment at once, so its button can be found right away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PermissionContactsFragment()).commitNow()

        host.findViewById<View>(R.id.btnAllowContactAccess).performClick()

        // The shadow records the last permission request; the button asks for READ_CONTACTS alone.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(host).lastRequestedPermission.requestedPermissions.toList())
    }
}
