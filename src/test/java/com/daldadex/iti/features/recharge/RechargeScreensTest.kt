/*
 * Starts the recharge activities through AppGraph, which gives them the app's real Dagger
 * component. Four screens are expected to throw a LinkageError during create. assertTlsStop checks
 * that it is an initializer or class-definition error whose cause chain passes through the named
 * DaggerAppComponent subcomponent. The contacts screen first shows its permission fragment. Once
 * permission is granted, it stops the same way. The contact search runs fully, using the
 * PhoneContacts provider as the phone's contacts.
 */
package com.daldadex.iti.features.recharge

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.PermissionContactFragment
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The recharge screens, started through the app's component (DaggerAppComponent's recharge and cellphone subcomponents). */
@RunWith(RobolectricTestRunner::class)
class RechargeScreensTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    /**
     * Gives each activity an explicit Intent naming its own class, and hands the controller to
     * graph.onGraph before any lifecycle call.
     */
    private fun <T : Activity> build(type: Class<T>) = graph.onGraph(Robolectric.buildActivity(type, Intent(graph.application, type)))

    private fun assertTlsStop(subcomponent: String, stop: Throwable) {
        // Uses the error's own text as the failure message, so an unexpected type shows what was
        // actually thrown.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        // Flattens the stack frames of the error and of every cause, since the subcomponent frame
        // can sit deep in the chain.
        val trace = generateSequence(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        // For "RechargeActivity", the class looked for is
        // DaggerAppComponent$RechargeActivitySubcomponentImpl.
        assertTrue(subcomponent, trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$${subcomponent}SubcomponentImpl"))
    }

    /** The phone's contacts, as Android's contacts provider gives them. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection, arguments and order, and returns the same two rows.
         * MatrixCursor.addRow needs exactly one value per projection column, so this serves only
         * three-column queries, read by position.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("1", "Ana Souza", "11912345678")); addRow(arrayOf("2", "Bruno Lima", "21998765432")) }
        /**
         * Type lookups and writes are inert; only query matters to these tests.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun `the type list, number, carriers and offers screens stop in their injection where the recharge middleware meets sdk-core's TLS pin`() {
        for (type in listOf(RechargeTypeListActivity::class.java, RechargeActivity::class.java,
            CarriersActivity::class.java, RechargeCarrierOfferActivity::class.java)) {
            // ExceptionInInitializerError and NoClassDefFoundError are both LinkageError
            // subclasses, so assertThrows accepts either before assertTlsStop tells them apart.
            assertTlsStop(type.simpleName, assertThrows(LinkageError::class.java) { build(type).create() })
        }
    }

    @Test
    fun `the contacts ask for the permission first, and once it is given the list's injection stops at the TLS pin`() {
        val screen = build(ContactsActivity::class.java).setup().get()
        // Without READ_CONTACTS, the only fragment is the permission request.
        assertTrue(screen.supportFragmentManager.fragments.single() is PermissionContactFragment)

        // The permission is granted on both the application and the activity shadow, so a check on
        // either context succeeds.
        shadowOf(graph.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        shadowOf(screen).grantPermissions(Manifest.permission.READ_CONTACTS)
        val stop = assertThrows(LinkageError::class.java) {
            // Calls the result callback directly, as if the system dialog had returned a grant.
            screen.onRequestPermissionsResult(100, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        assertTlsStop("ContactsFragment", stop)
    }

    @Test
    fun `the contact search keeps the phone's contacts whose name holds every typed word and sends the picked one back`() {
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(graph.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        val controller = build(SearchContactActivity::class.java).setup()
        val screen = controller.get()
        ShadowLooper.idleMainLooper()
        // The words are lower case and in reverse order, yet only "Ana Souza" contains both;
        // "Bruno Lima" contains neither.
        screen.findViewById<EditText>(R.id.etFilter).setText("souza ana")
        controller.pause().resume()
        ShadowLooper.idleMainLooper()

        val list = screen.findViewById<RecyclerView>(R.id.rvContacts).apply {
            // A layout pass is needed before findViewHolderForAdapterPosition can return the row
            // that is clicked below.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(1, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Clicking the row finishes with the contact's raw "11912345678" formatted as "(11)
        // 91234-5678" under "CELL_PHONE".
        assertEquals("(11) 91234-5678", shadowOf(screen).resultIntent.getStringExtra("CELL_PHONE"))
    }
}
