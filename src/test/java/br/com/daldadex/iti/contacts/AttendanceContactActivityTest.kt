/*
 * Tests the attendance contacts screen opened through the "ATTENDANCE_CONTACTS" navigation route.
 * Before each test, ContactsInitializer is set up with a session provider that records every read.
 * start() builds the route intent and can attach AttendanceContactsParams as "RouteData". Phone
 * rows dial with ACTION_DIAL when CALL_PHONE is granted; otherwise they request the permission and
 * dial only after a granted result with the same request code. Clicks on rows and the back button
 * throw ArrayIndexOutOfBoundsException, which tests expect before checking what was already
 * started.
 */
package br.com.daldadex.iti.contacts

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.iti.contacts.init.ContactsInitializer
import br.com.daldadex.iti.contacts.init.ContactsParams
import br.com.daldadex.iti.contacts.ui.AttendanceContactActivity
import br.com.daldadex.iti.contacts.util.ContactsSessionProvider
import br.com.daldadex.iti.routes.data.AttendanceContactsParams
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttendanceContactActivityTest {

    private val application = RuntimeEnvironment.getApplication()
    private val sessionReads = mutableListOf<String>()

    @Before
    fun setUp() {
        // This runs before each test, so every activity finds the contacts module set up with this
        // provider.
        ContactsInitializer.initialize(ContactsParams(application, object : ContactsSessionProvider {
            // Each read is appended, so the list shows how many times the screen asked for the
            // session.
            override fun getSessionId() = "session-1".also { sessionReads += it }
        }))
    }

    private fun start(params: AttendanceContactsParams? = null): AttendanceContactActivity {
        val intent = ItiNavigation.intentFor(application, "ATTENDANCE_CONTACTS")
        // Without params the intent has no "RouteData" extra, and every block stays visible.
        params?.let { intent.putExtra("RouteData", it) }
        return Robolectric.buildActivity(AttendanceContactActivity::class.java, intent).setup().get()
    }

    private fun AttendanceContactActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The next screen started, past the system's permission request. */
    private fun AttendanceContactActivity.dialled(): Intent? = generateSequence { shadowOf(this).nextStartedActivity }
        .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    /**
     * The permission is granted on the application's shadow, so later permission checks by the
     * screen pass.
     */
    private fun grantCall() = shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE)

    @Test
    fun `the registered route opens the screen with the help lines and tracks its page state`() {
        val intent = ItiNavigation.intentFor(application, "ATTENDANCE_CONTACTS")
        // The route name resolves to this activity class.
        assertEquals(AttendanceContactActivity::class.java.name, intent.component!!.className)

        val activity = start()

        assertEquals("3000 0001", activity.text(R.id.tvHelpCapitalNumber))
        assertEquals("0800 000 0003", activity.text(R.id.tvSacCall))
        assertEquals("0800 000 0005", activity.text(R.id.tvCallOmbudsman))
        assertEquals("Contacts", activity.text(R.id.tvHeaderTitle))
        // The content description joins the number and its label with ", ".
        assertEquals("3000 0001, Capitals and metropolitan regions",
            activity.findViewById<View>(R.id.helpCapitalCall).contentDescription)
        listOf(R.id.helpCapitalCall, R.id.helpSacCall, R.id.helpOmbudsman, R.id.helpSignLanguage).forEach {
            assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility)
        }
        // The screen view state is built with the session id the host's provider gives.
        assertEquals(listOf("session-1"), sessionReads)
    }

    @Test
    fun `with the call permission a phone row dials its number, then stops at the click's hidden analytics tag`() {
        // The permission is granted before start, so the first click already has it.
        grantCall()
        val activity = start()

        // The click's Action names its parameters through a hidden string whose data the file holds empty.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<View>(R.id.helpCapitalCall).performClick()
        }
        // The dial intent appears in the started list even though the click threw, so it was
        // started before the throw.
        val dial = activity.dialled()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Here the number is dialled as displayed, spaces included.
        assertEquals(Uri.parse("tel:3000 0001"), dial.data)
    }

    @Test
    fun `without the permission a row asks for it, and the grant dials the row's number`() {
        val activity = start()

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<View>(R.id.helpSacCall).performClick()
        }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        // Nothing is dialled while the request is pending.
        assertNull(activity.dialled())

        grantCall()
        // Feeds back the system's answer using the screen's own request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // After the grant this row dials "0800 000 0003" with the spaces removed, unlike the
        // granted-click path above.
        assertEquals(Uri.parse("tel:08000000003"), activity.dialled()!!.data)
    }

    @Test
    fun `a denied permission or another request code dials nothing`() {
        val activity = start()
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<View>(R.id.helpOmbudsman).performClick()
        }
        val request = shadowOf(activity).lastRequestedPermission

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denied result starts nothing.
        assertNull(activity.dialled())

        grantCall()
        // 99 is not the code the screen used, so nothing dials even with the permission granted.
        activity.onRequestPermissionsResult(99, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertNull(activity.dialled())
    }

    @Test
    fun `the sign language row opens its page without asking for a permission`() {
        val activity = start()

        // This click does not throw, unlike the phone rows.
        activity.findViewById<View>(R.id.helpSignLanguage).performClick()

        val page = activity.dialled()!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(Uri.parse("https://links.example/pagina-ajuda"), page.data)
        // No permission was requested for this row.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun `route params hide only the blocks they turn off`() {
        val activity = start(AttendanceContactsParams(showSacContactBlock = false, showOmbudsmanContactBlock = false))

        // The SAC flag hides its title, its call row and helpPCDCall. The ombudsman flag hides its
        // title and its row.
        listOf(R.id.tvHelpSac, R.id.helpSacCall, R.id.helpPCDCall, R.id.tvHelpOmbudsman, R.id.helpOmbudsman).forEach {
            assertEquals(View.GONE, activity.findViewById<View>(it).visibility)
        }
        listOf(R.id.tvHelpTitle, R.id.helpCapitalCall, R.id.helpOtherLocaleCall, R.id.helpSignLanguage).forEach {
            assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility)
        }
    }

    @Test
    fun `the back button tracks its click first and stops there, before leaving`() {
        val activity = start()

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<View>(R.id.btSimpleHeaderBack).performClick()
        }
        // The activity keeps running because the throw comes before any finish.
        assertFalse(activity.isFinishing)
    }
}
