/*
 * Runs both contact repositories, the payment schedule one and the recharge one, against a fake
 * contacts provider registered under the contacts authority. The provider answers every query with
 * the rows held in the companion. setUp refills those rows before each test, and a single test may
 * replace them, so both repositories read the same phone rows. The tests pin down how each
 * repository merges duplicate contacts, which numbers it keeps, how it formats them, and what it
 * returns without the contacts permission.
 */
package com.daldadex.iti.data

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.daldadex.iti.data.payment.ContactScheduleRepositoryImpl
import com.daldadex.iti.data.recharge.ContactsRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone's contacts as the payment schedule and the recharge read them, from the contacts provider. */
@RunWith(RobolectricTestRunner::class)
class ContactRepositoriesTest {

    /**
     * Ignores the URI, projection, selection and sort of each query and returns every companion
     * row as contact id, display name and number; the write methods change nothing.
     */
    class PhoneContactsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )).apply { rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Contact 1 appears in two rows, one per number, so merging by contact id is exercised;
        // contact 3 has only a landline-shaped number.
        rows = listOf(
            arrayOf("1", "Ana", "(11) 98765-4321"),
            arrayOf("2", "Bruno", "0044 20 7946 0958"),
            arrayOf("1", "Ana", "+55 11 91234-5678"),
            arrayOf("3", "Carla", "3333-4444")
        )
        // Registers the fake so queries made through the application context reach it; the grant
        // lets both repositories read, and the permission test takes it back.
        Robolectric.setupContentProvider(PhoneContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @Test
    fun `the payment schedule lists each contact once with its mobile and international numbers`() {
        val contacts = runBlocking { ContactScheduleRepositoryImpl(context).loadContacts() }

        assertEquals(listOf("1", "2"), contacts.map { it.id })
        assertEquals("Ana", contacts[0].name)
        // Both numbers of contact 1 are reduced to digits, and the +55 prefix of the second is
        // dropped, giving 11912345678.
        assertEquals(listOf("11987654321", "11912345678"), contacts[0].phones)
        // A leading 00 becomes +; a landline is left out, and a contact with none left is not listed.
        assertEquals(listOf("+442079460958"), contacts[1].phones)
    }

    @Test
    fun `the recharge lists each contact once with its numbers masked`() {
        val contacts = ContactsRepositoryImpl(context).getContacts().blockingGet()

        assertEquals(listOf("Ana", "Bruno", "Carla"), contacts.map { it.name })
        // The recharge list keeps every contact, the landline one included, and shows the +55
        // number in the same masked form as the first, (11) 91234-5678.
        assertEquals(listOf("(11) 98765-4321", "(11) 91234-5678"), contacts[0].phones)
        assertEquals(listOf("3333-4444"), contacts[2].phones)
    }

    @Test
    fun `without the contacts permission both lists are empty`() {
        shadowOf(context).denyPermissions(Manifest.permission.READ_CONTACTS)

        assertTrue(runBlocking { ContactScheduleRepositoryImpl(context).loadContacts() }.isEmpty())
        assertTrue(ContactsRepositoryImpl(context).getContacts().blockingGet().isEmpty())
    }

    @Test
    fun `a recharge contact named by its number stops at the hidden name and fails the list`() {
        rows = listOf(arrayOf("4", "11987654321", "11987654321"))

        ContactsRepositoryImpl(context).getContacts().test().assertError(StringIndexOutOfBoundsException::class.java)
    }

    companion object {
        /**
         * Held in the companion because Robolectric builds the provider from its class, which
         * leaves no constructor for the test to pass rows through.
         */
        var rows: List<Array<String>> = emptyList()
    }
}
