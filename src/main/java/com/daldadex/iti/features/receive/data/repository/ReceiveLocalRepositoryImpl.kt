/*
 * Keeps the receive feature's local state: a shared-preferences counter that limits how often the
 * QR code info sheet is shown, a read of the device's phone contacts, and a contacts cache held in
 * secure storage. getLocalContacts queries the contacts provider and passes the cursor to
 * fillContactMap, which turns each row's number into a PhoneBO and groups phones by contact id.
 * saveContacts writes the cache and sets the saved flag. getCachedContacts first asks
 * shouldRestoreCachedContacts and, if that is true, wipes the cache and flag before reading it
 * back.
 */
package com.daldadex.iti.features.receive.data.repository

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.content.edit
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.core.extensions.formatPhoneNumber
import com.daldadex.iti.core.extensions.sharedPrefs
import com.daldadex.iti.features.receive.domain.model.contacts.ContactsBO
import com.daldadex.iti.features.receive.domain.model.contacts.LocalContactBO
import com.daldadex.iti.features.receive.domain.model.contacts.PhoneBO
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository
import crypto.DecodeState
import io.reactivex.Single
import javax.inject.Inject

/**
 * Context supplies shared preferences and the content resolver; secureStorage holds the cached
 * ContactsBO.
 */
class ReceiveLocalRepositoryImpl @Inject constructor(
    private val context: Context,
    private val secureStorage: SecureStorageContract
): ReceiveLocalRepository {

    companion object {
        //region shared preferences
        private const val CACHED_CONTACTS = "keyReceiveCachedContacts"
        /**
         * Set true by saveContacts and false by clearCachedContacts; hasCachedContacts reads it
         * and it gates shouldRestoreCachedContacts.
         */
        private const val LR_UPDATE_SAVED_CONTACTS = "keyHasReceiveCachedContacts"
        //endregion

        private const val QR_CODE_INFO_COUNTER = "keyQrCodePixInfoBottomSheetShownCounter"
        /**
         * Counts 0 and 1 still show the sheet; from 2 on shouldShowQrCodeInfo returns false.
         */
        private const val QR_CODE_INFO_LIMIT = 2

        /**
         * These decoder settings are assigned by initDecoder from the companion's init block, so
         * they are set before decode is first called.
         */
        private var useByteInput = false
        private lateinit var decodeTable: CharArray
        private var decodeShift = 0
        private var useCharInput = false

        init {
            initDecoder()
        }

        @JvmStatic
        internal fun initDecoder() {
            useByteInput = true
            decodeTable = charArrayOf()
            decodeShift = 28
            useCharInput = true
        }

        // Rebuilds a string from reversed indices into the decode table.
        private fun decode(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // Index and length live in the shared DecodeState object, so the lock stops concurrent
            // decode calls from overwriting each other's counters.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val shift = decodeShift
                // With initDecoder's settings this byte branch runs, and chars and ints are not
                // read; output char i comes from input element length-1-i, so input is read back
                // to front, offset is added and shift is subtracted from the table char.
                if (useByteInput) {
                    DecodeState.length = bytes.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                // The char and int branches subtract offset instead of adding it, and the !!
                // requires the matching array to be non-null once reached.
                if (useCharInput) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }

    override fun incrementQrCodeInfoCounter() {
        // Reads the count with 0 as default and stores count + 1, so the first call stores 1.
        val count = context.sharedPrefs().getInt(QR_CODE_INFO_COUNTER, 0)
        context.sharedPrefs().edit {
            this.putInt(QR_CODE_INFO_COUNTER, count + 1)
        }
    }

    override fun shouldShowQrCodeInfo(): Boolean {
        val count = context.sharedPrefs().getInt(QR_CODE_INFO_COUNTER, 0)
        return count < QR_CODE_INFO_LIMIT
    }

    override fun getLocalContacts(): List<LocalContactBO> {
        // Keyed by CONTACT_ID so several phone rows of one contact merge into one entry.
        val contacts = mutableMapOf<String, LocalContactBO>()

        val proFile = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        // Drops rows whose display name is null or empty and rows without a phone number.
        val queryFilter = "((" + ContactsContract.Data.DISPLAY_NAME + " NOTNULL) AND " +
                "(" + ContactsContract.Data.HAS_PHONE_NUMBER + "=1) AND " +
                "(" + ContactsContract.Data.DISPLAY_NAME + " != '' ))"

        var cursor: Cursor? = null

        try {
            cursor = context.contentResolver.query(
                /* uri = */ ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                /* projection = */ proFile,
                /* selection = */ queryFilter,
                /* selectionArgs = */ null,
                /* sortOrder = */ ContactsContract.Data.DISPLAY_NAME
            )
        } catch (e: SecurityException) {
            // Without contacts permission the query throws SecurityException; the method then
            // returns an empty list.
            return contacts.values.toMutableList()
        }

        // A null cursor or one with no rows leaves the map empty, giving an empty list.
        if (cursor != null && cursor.count > 0) {
            fillContactMap(cursor, contacts)
        }
        cursor?.close()

        return contacts.values.toMutableList()
    }

    override fun saveContacts(contacts: ContactsBO) {
        context.sharedPrefs().edit {
            this.putBoolean(LR_UPDATE_SAVED_CONTACTS, true)
            // Writes false under a preference key built by decode, with an offset computed through
            // TextUtils.
            this.putBoolean(
                decode(byteArrayOf(), 127 - TextUtils.getOffsetBefore("", 0), null, null).intern(),
                false
            )
        }

        secureStorage.save(
            key = CACHED_CONTACTS,
            value = contacts
        )
    }

    /**
     * Returns null when secure storage yields nothing for the key, otherwise a Single that emits
     * the stored value at once.
     */
    override fun getCachedContacts(): Single<ContactsBO>? {
        // When the restore flag is set, the cache is overwritten with null first, so the read
        // below sees the cleared entry.
        if (shouldRestoreCachedContacts()) {
            clearCachedContacts()
        }
        return secureStorage.get(
            key = CACHED_CONTACTS,
            clazz = ContactsBO::class.java
        )?.let {
            Single.just(it)
        }
    }

    override fun hasCachedContacts(): Boolean {
        return context.sharedPrefs()
            .getBoolean(
                LR_UPDATE_SAVED_CONTACTS,
                false
            )
    }

    private fun fillContactMap(
        cursor: Cursor,
        contacts: MutableMap<String, LocalContactBO>
    ) {
        while (cursor.moveToNext()) {

            val contactId =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
            val name =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
            val phoneNumber =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            // formatPhoneNumber runs only for non-null numbers; toPhoneBO returns null for null,
            // so such rows are skipped.
            val phone = phoneNumber?.formatPhoneNumber().toPhoneBO()

            if (phone != null) {
                val localContactBO = LocalContactBO(name, mutableListOf(phone))

                // Skips a row whose entry already equals a stored value by LocalContactBO's
                // equals; otherwise the phone joins the entry for this id or starts a new one.
                if (!contacts.containsValue(localContactBO)) {
                    if (contacts.containsKey(contactId)) {
                        contacts[contactId]?.let {
                            it.phones.add(phone)
                        }
                    } else {
                        contacts[contactId] = localContactBO
                    }
                }
            }
        }
    }

    /**
     * Country code is fixed to "55" and the number is the last 9 chars; for "11987654321" this
     * gives area "11" and number "987654321".
     */
    private fun String?.toPhoneBO(): PhoneBO? {
        return this?.let {
            val DDD = it.extractAreaCode()
            val number = it.takeLast(9)

            PhoneBO(
                "55",
                DDD,
                number
            )
        }
    }

    /**
     * For "5511987654321", takeLast(11) gives "11987654321" and take(2) gives "11"; under 11 chars
     * the area code is null.
     */
    private fun String.extractAreaCode(): String? {
        if (length < 11) return null
        return this
            .takeLast(11)
            .take(2)
    }

    private fun shouldRestoreCachedContacts(): Boolean {
        // When nothing has been saved, returns false without reading the decoded key.
        return if (hasCachedContacts()) {
            context.sharedPrefs()
                .getBoolean(
                    decode(byteArrayOf(), TextUtils.getCapsMode("", 0, 0) + 127, null, null).intern(),
                    false
                )
        } else false
    }

    /**
     * Stores null over the cache and resets the flag, so hasCachedContacts returns false
     * afterwards.
     */
    private fun clearCachedContacts() {
        secureStorage.save<ContactsBO?>(
            key = CACHED_CONTACTS,
            value = null
        )

        context.sharedPrefs().edit {
            this.putBoolean(LR_UPDATE_SAVED_CONTACTS, false)
        }
    }
}
