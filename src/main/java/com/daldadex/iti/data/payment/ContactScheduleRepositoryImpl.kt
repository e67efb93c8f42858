/*
 * Reads the device's phone contacts and groups their numbers by contact id, keeping only numbers
 * that normalize to a mobile or special form. loadContacts checks the READ_CONTACTS permission
 * and, if it is granted, runs one ContentResolver query sorted by display name. Each cursor row
 * goes to addContactRow, which fills a shared insertion-ordered map. Without permission the result
 * is an empty list.
 */
package com.daldadex.iti.data.payment

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.daldadex.iti.core.extensions.hasPermission
import com.daldadex.iti.core.extensions.isMobileNumber
import com.daldadex.iti.core.extensions.isSpecialNumber
import com.daldadex.iti.core.extensions.normalizePhoneNumber
import com.daldadex.iti.domain.models.data.payments.ContactScheduleDTO
import com.daldadex.iti.domain.payment.ContactScheduleRepository
import javax.inject.Singleton

@Singleton
class ContactScheduleRepositoryImpl(
    private val context: Context
) : ContactScheduleRepository {

    /**
     * Only the three columns that addContactRow reads are fetched.
     */
    private val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )

    /**
     * Drops rows with a null or empty display name and contacts without a phone number.
     */
    private val selection =
        "((${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} NOTNULL) AND " +
            "(${ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER}=1) AND " +
            "(${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} != '' ))"

    override suspend fun loadContacts(): List<ContactScheduleDTO> {
        // LinkedHashMap keeps contact ids in first-seen order, so the list follows the query's
        // name sort.
        val contactsMap = LinkedHashMap<String, ContactScheduleDTO>()
        if (context.hasPermission(Manifest.permission.READ_CONTACTS)) {
            queryPhoneContacts(contactsMap)
        }
        return contactsMap.values.toMutableList()
    }

    private fun queryPhoneContacts(contactsMap: MutableMap<String, ContactScheduleDTO>) {
        context.contentResolver
            .query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )?.let { cursor ->
                try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            addContactRow(cursor, contactsMap)
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even if a row throws.
                    cursor.close()
                }
            }
    }

    private fun addContactRow(cursor: Cursor, contactsMap: MutableMap<String, ContactScheduleDTO>) {
        // These hold column names, not indexes; the indexes are looked up on every row.
        val idIndex = ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        val nameIndex = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        val numberIndex = ContactsContract.CommonDataKinds.Phone.NUMBER

        val id = cursor.getString(cursor.getColumnIndex(idIndex))
        var name = cursor.getString(cursor.getColumnIndex(nameIndex))
        val number = cursor.getString(cursor.getColumnIndex(numberIndex))

        // When the display name is just the number itself, it is replaced by a fixed string built
        // by decode.
        if (name == number) name = decode(1, 100, false, charArrayOf('\u0000'), 1).intern()

        var formatNumber = number.normalizePhoneNumber()
        val hasValidNumber = if (formatNumber.length >= 2) {
            // A leading 00 international prefix becomes +, so 0034600111222 turns into
            // +34600111222 before validation.
            if (formatNumber.subSequence(0,2).contains("00")) formatNumber = "+" + formatNumber.substring(2)
            formatNumber.isMobileNumber() || formatNumber.isSpecialNumber()
        } else {
            false
        }
        // Rows that fail validation are dropped; a later valid row with the same id appends its
        // number to that contact's list, duplicates included.
        if (hasValidNumber) {
            if (!contactsMap.containsKey(id)) {
                contactsMap[id] = ContactScheduleDTO(id, name, mutableListOf(formatNumber))
            } else {
                contactsMap[id]?.phones?.add(formatNumber)
            }
        }
    }

    companion object {
        private const val CHAR_SHIFT = 68

        // Restores a string literal stored as shifted, rotated and optionally reversed characters
        private fun decode(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
            var result = CharArray(length)
            for (index in 0 until length) {
                // Each char code is shifted by offset minus CHAR_SHIFT, so an offset of 70 adds 2
                // to every code.
                result[index] = (chars[index].code + offset - CHAR_SHIFT).toChar()
            }
            // Rotates left by rotation places, which must not exceed length; with length 5 and
            // rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                val copy = result.copyOf()
                System.arraycopy(copy, 0, result, length - rotation, rotation)
                System.arraycopy(copy, rotation, result, 0, length - rotation)
            }
            // Reversal is applied after rotation, so the order of these steps matters.
            if (reverse) {
                result = result.reversedArray()
            }
            return String(result)
        }
    }
}
