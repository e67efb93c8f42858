/*
 * Loads the device's phone contacts and groups their phone numbers by contact. getContacts queries
 * the contacts provider only when READ_CONTACTS is granted, and collectContacts walks the returned
 * cursor. Each number is reduced to digits and formatted, then stored in a LinkedHashMap keyed by
 * contact ID, so one contact with several numbers becomes a single ContactDTO. The decrypt helper
 * shares StringCipherState with other callers and must hold its lock for the whole decode.
 */
package com.daldadex.iti.data.recharge

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.text.TextUtils
import cipher.StringCipherState
import com.daldadex.iti.core.base.TetrisInterceptor
import com.daldadex.iti.core.extensions.ContactNumberFormatter
import com.daldadex.iti.core.extensions.containsNumber
import com.daldadex.iti.core.extensions.hasPermission
import com.daldadex.iti.core.extensions.replaceRegex
import com.daldadex.iti.core.extensions.sanitize
import com.daldadex.iti.domain.models.data.ContactDTO
import com.daldadex.iti.domain.recharge.ContactsRepository
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class ContactsRepositoryImpl(private val context: Context) : ContactsRepository {
    override fun getContacts(): Single<List<ContactDTO>> = TetrisInterceptor.simpleCall {
        // Insertion order is kept, so the output follows the display-name sort of the first row
        // seen for each contact.
        val contactMap = linkedMapOf<String, ContactDTO>()

        // Without the permission no query runs, and the result is an empty list rather than an
        // error.
        if (context.hasPermission(Manifest.permission.READ_CONTACTS)) {
            val contentResolver = context.contentResolver
            // Phone.CONTENT_URI returns one row per phone number, so a contact with two numbers
            // arrives as two rows sharing CONTACT_ID.
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            // Excludes rows whose display name is null or empty and contacts without a phone
            // number; the clause has no placeholders, so selection args are null.
            val selection = ("((" + ContactsContract.Contacts.DISPLAY_NAME + " NOTNULL) AND ("
                    + ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1) AND ("
                    + ContactsContract.Contacts.DISPLAY_NAME + " != '' ))")
            val sortOrder = ContactsContract.Contacts.DISPLAY_NAME

            // query can return null, which is why the checks below treat the cursor as nullable.
            val cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection,
                null,
                sortOrder
            )

            // The finally block closes the cursor even if collectContacts throws partway through.
            try {
                if (cursor != null && cursor.count > 0) {
                    collectContacts(cursor, contactMap)
                }
            } finally {
                cursor?.close()
            }
        }

        // Copies the grouped contacts into a new list, leaving the map untouched.
        contactMap.values.toMutableList()
    }

    /**
     * Expects a cursor still before its first row, as returned by query, since moveToNext is
     * called before each read.
     */
    private fun collectContacts(cursor: Cursor, contactMap: LinkedHashMap<String, ContactDTO>) {
        while (cursor.moveToNext()) {
            // Contact ID
            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))

            // Name
            var name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

            // Phone Number
            val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            // A display name identical to the raw number is replaced with the text returned by
            // decrypt.
            if (name == phoneNumber) {
                name = decrypt(-TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern()
            }

            // Only digits survive the [^0-9] pattern; for example, "+55 (11) 98765-4321" becomes
            // "5511987654321" before formatting.
            var sanitizedPhone = phoneNumber.sanitize().replaceRegex("[^0-9]", "")
            if (sanitizedPhone.containsNumber()) {
                sanitizedPhone = ContactNumberFormatter.formatPhoneNumber(sanitizedPhone)
                // A number that formats to blank is dropped, and a contact with no usable numbers
                // never enters the map.
                if (sanitizedPhone.isNotBlank()) {
                    // The first usable row creates the DTO; later rows append to its phones list,
                    // and repeated numbers are not merged.
                    if (!contactMap.containsKey(contactId)) {
                        contactMap[contactId] = ContactDTO(contactId, name, mutableListOf(sanitizedPhone))
                    } else {
                        contactMap[contactId]?.phones?.add(sanitizedPhone)
                    }
                }
            }
        }
    }

    companion object {
        private const val CIPHER_KEY_0 = '\ucee2'
        private const val CIPHER_KEY_1 = '\u96dd'
        private const val CIPHER_KEY_2 = '\uf705'
        private const val CIPHER_KEY_3 = '\uad9a'

        // Decodes an encrypted string constant, two chars per block, 16 rounds each
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // StringCipherState.index is shared state used as the loop cursor, so concurrent
            // decodes without this lock would corrupt each other's position.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Reads two chars per pass, so the input is consumed in pairs.
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    var sum = 58224
                    // Each round updates block[1] from block[0], then updates block[0] from the
                    // new block[1]; sum drops once per round.
                    for (round in 0 until 16) {
                        val first = block[0].code
                        block[1] = (block[1].code - ((first + sum) xor ((first shl 4) + CIPHER_KEY_0.code)
                                xor ((first ushr 5) + CIPHER_KEY_1.code))).toChar()
                        val second = block[1].code
                        block[0] = (block[0].code - ((second + sum) xor ((second shl 4) + CIPHER_KEY_2.code)
                                xor ((second ushr 5) + CIPHER_KEY_3.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars of the decoded buffer are returned.
                return String(decrypted, 0, length)
            }
        }
    }
}
