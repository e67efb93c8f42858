/*
 * Buffers push message data maps as reminders until their count equals REMINDER_TOTAL from the
 * latest message, then writes them as events into a local calendar that it creates on demand, or
 * passes the message to a callback when calendar permission is missing. A saved reminder updates
 * the existing event with its REMINDER_ID, and otherwise a new event is inserted. The reminders
 * list is per-instance state that handleRemoteMessage fills and saveReminders reads, and it is
 * cleared after each complete batch. deleteEvents removes the given events and then the calendar
 * found by its display name.
 */
package com.daldadex.iti.features.creditcard.presentation.calendar

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.daldadex.iti.features.creditcard.R
import crypto.StringCipherState
import javax.inject.Inject

/**
 * Batching state lives in this instance, so messages in one batch count toward REMINDER_TOTAL only
 * if they reach the same instance.
 */
class CalendarReminder @Inject constructor(private val context: Context) {

    companion object {
        private var cipherKeyA: Char = ' '
        private var cipherKeyB: Char = ' '
        private var cipherKeyC: Char = ' '
        private var cipherKeyE: Char = ' '

        /**
         * Runs when the companion is first initialized, so the key chars are set before any
         * decryptString call reads them.
         */
        init {
            initCipherKeys()
        }

        private fun initCipherKeys() {
            cipherKeyE = 44431.toChar()
            cipherKeyA = 55514.toChar()
            cipherKeyB = 50043.toChar()
            cipherKeyC = 58444.toChar()
        }

        // Decodes an obfuscated string literal of length i
        private fun decryptString(i: Int, cs: CharArray): String {
            // StringCipherState.index is shared state that this method resets and advances, so the
            // lock keeps concurrent calls from corrupting each other's position.
            synchronized(StringCipherState.lock) {
                val cs1 = CharArray(cs.size)
                StringCipherState.index = 0
                val cs2 = CharArray(2)
                // Reads input two chars at a time, so cs must have even length; an odd length
                // makes index + 1 run past the end.
                while (StringCipherState.index < cs.size) {
                    cs2[0] = cs[StringCipherState.index]
                    cs2[1] = cs[StringCipherState.index + 1]
                    var i1 = 58224
                    // Sixteen rounds, each updating the second char from the first and then the
                    // first from the updated second, with i1 dropping by a fixed step every round.
                    for (i2 in 0..15) {
                        cs2[1] = (cs2[1].toInt() - ((cs2[0].toInt() + i1) xor (((cs2[0].toInt() shl 4) + cipherKeyB.toInt())) xor ((cs2[0].toInt() ushr 5) + cipherKeyE.toInt()))).toChar()
                        cs2[0] = (cs2[0].toInt() - ((cs2[1].toInt() + i1) xor (((cs2[1].toInt() shl 4) + cipherKeyA.toInt())) xor ((cs2[1].toInt() ushr 5) + cipherKeyC.toInt()))).toChar()
                        i1 -= 40503
                    }
                    cs1[StringCipherState.index] = cs2[0]
                    cs1[StringCipherState.index + 1] = cs2[1]
                    StringCipherState.index += 2
                }
                // Returns the first i decoded chars, so i must not exceed cs.size.
                return String(cs1, 0, i)
            }
        }
    }

    /**
     * Data maps from the messages in the current batch, appended one per message and cleared once
     * the batch is saved or passed to the callback.
     */
    private val reminders: MutableList<Map<String, String>> = mutableListOf()

    private fun addReminder(map: Map<String, String>): Boolean {
        return reminders.add(map)
    }

    /**
     * Each message is buffered first, and the batch is flushed only when this message's
     * REMINDER_TOTAL equals the buffered count. Example: three messages that each carry a total of
     * 3 flush on the third; a message without REMINDER_TOTAL never flushes.
     */
    fun handleRemoteMessage(message: RemoteMessage, handleNoConsentAction: (RemoteMessage) -> Unit) {
        addReminder(
            message.data
        )
        if (hasMatchingReminderCount(message.data)) {
            if (hasCalendarPermissions())
                saveReminders()
            else
                handleNoConsentAction(message)
            // Clearing happens in both branches, so a batch sent to the no-consent callback is
            // dropped here and not retried.
            reminders.clear()
        }
    }

    /**
     * A missing key gives false, and a non-numeric value makes parseInt throw. The list only grows
     * until a flush, so a total below the current size can never match.
     */
    fun hasMatchingReminderCount(map: Map<String, String>) =
        map["REMINDER_TOTAL"]?.let { Integer.parseInt(it) == reminders.size } ?: false

    /**
     * True when at least one of the read or write calendar permissions is granted.
     */
    fun hasCalendarPermissions(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /**
     * The first reminder with a missing or blank REMINDER_ID throws NullPointerException after
     * earlier reminders are already written; a non-numeric id makes toLong throw.
     */
    fun saveReminders() {
        for (i in reminders) {
            val eventContent = buildEventValues(i)
            val id = i["REMINDER_ID"].takeUnless { it.isNullOrBlank() }
                ?.toLong()
                ?: throw NullPointerException("eventId is null or blank")
            // An event with a known id is updated in place, so resending the same id does not add
            // a second event.
            if (eventExists(id))
                updateEvent(
                    eventContent,
                    id
                )
            else
                insertEvent(eventContent)
        }
    }

    /**
     * Start and end both take the same instant from DateTimeUtil, which gives a zero-length event.
     * Looking up the calendar id can create the local calendar as a side effect.
     */
    fun buildEventValues(dataMapJson: Map<String, String>): ContentValues = ContentValues()
        .apply {
            put(CalendarContract.Events.CALENDAR_ID, getCalendarId())
            put(CalendarContract.Events.DTSTART, DateTimeUtil.getTimeInMillis(dataMapJson))
            put(CalendarContract.Events.DTEND, DateTimeUtil.getTimeInMillis(dataMapJson))
            put(decryptString(4 - Process.getGidForName(""), charArrayOf()).intern(), dataMapJson["REMINDER_WHAT"])
            put(decryptString(Drawable.resolveOpacity(0, 0) + 11, charArrayOf()).intern(), buildDescription(dataMapJson))
            put("", dataMapJson["REMINDER_ID"])
            put(CalendarContract.Events.EVENT_TIMEZONE, "America/Brazil")
        }

    /**
     * A null id returns false without a query. Otherwise the event exists when the query on its
     * URI returns at least one row, and a null cursor also gives false.
     */
    fun eventExists(id: Long?): Boolean {
        var exists = false
        if (id == null)
            return false
        else {
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)
            val projection = arrayOf("")
            context.contentResolver.query(
                uri,
                projection,
                null,
                null,
                null
            )?.run {
                if (moveToFirst())
                    exists = true
                close()
            }
        }
        return exists
    }

    /**
     * The URI returned by insert is not kept, so the new event's id is not recorded.
     */
    fun insertEvent(contentValues: ContentValues) {
        context.applicationContext.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI,
            contentValues
        )
    }

    /**
     * A null id makes this a no-op.
     */
    fun updateEvent(contentValues: ContentValues, id: Long?) {
        id?.let {
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, it)
            context.applicationContext.contentResolver.update(
                uri,
                contentValues,
                null,
                null
            )
        }
    }

    /**
     * Formats the description resource with REMINDER_TEXT and REMINDER_LINK as its two arguments;
     * a missing key passes null.
     */
    private fun buildDescription(map: Map<String, String>) =
        context.getString(R.string.credit_card_calendar_reminder_description, map["REMINDER_TEXT"], map["REMINDER_LINK"])

    // Returns the id of the app's own calendar, or "no_existing_account" when there is none
    private fun getCalendarAccountName(): String? {
        val projection = arrayOf("", CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
        val uri = CalendarContract.Calendars.CONTENT_URI
        // Stays at the sentinel when the query returns null or no rows.
        var calendarId: String? = "no_existing_account"

        context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )?.run {
            if (moveToFirst())
                calendarId = findCalendarAccountName(projection, this)
        }
        return calendarId
    }

    /**
     * Scans from the cursor's current row for a display name that contains the app's calendar
     * name, and returns that row's first projected column.
     */
    private fun findCalendarAccountName(projection: Array<String>, cursor: Cursor): String? {
        val idColumn = cursor.getColumnIndex(projection[0])
        val accountNameColumn = cursor.getColumnIndex(projection[1])
        do {
            val accountName = cursor.getString(accountNameColumn)
            if (accountName.contains("CalendarMobileItiItau")) {
                return cursor.getString(idColumn)
            }
        } while (cursor.moveToNext())
        cursor.close()
        return "no_existing_account"
    }

    /**
     * Deletes each listed event by id, then removes the app's calendar even when list is null.
     */
    fun deleteEvents(list: List<Long>?) {
        if (list != null) {
            for (i in list) {
                val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, i)
                context.contentResolver.delete(uri, null, null)
            }
        }
        deleteCalendar()
    }

    /**
     * Uses the name that findCalendarAccountName later matches. The calendar provider accepts
     * Calendars inserts only from a sync adapter, which is why the URI carries
     * CALLER_IS_SYNCADAPTER and the matching account name and type.
     */
    private fun createLocalCalendar() {
        val contentValues = ContentValues()
        contentValues.put(CalendarContract.Calendars.ACCOUNT_NAME, "itiCalendar")
        contentValues.put(CalendarContract.Calendars.OWNER_ACCOUNT, "itiCalendar")
        contentValues.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        contentValues.put(CalendarContract.Calendars.NAME, "CalendarMobileItiItau")
        contentValues.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "CalendarMobileItiItau")
        contentValues.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_NONE)
        contentValues.put(CalendarContract.Calendars.VISIBLE, 1)
        contentValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1)

        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "itiCalendar")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        context.contentResolver.insert(calendarUri, contentValues)
    }

    /**
     * Looks up the calendar, creates it if missing, then looks it up again so the newly inserted
     * calendar's id is returned; if creation fails, the sentinel string comes back.
     */
    private fun getCalendarId(): String? {
        if (getCalendarAccountName() == "no_existing_account")
            createLocalCalendar()

        return getCalendarAccountName()
    }

    /**
     * Deletes only when a real id was found; toLong expects the first projected column to hold a
     * numeric id.
     */
    fun deleteCalendar() {
        val calendarAccountName: String? = getCalendarAccountName()
        if (calendarAccountName != null && !calendarAccountName.contains("no_existing_account")) {
            val calId = calendarAccountName.toLong()
            val deleteUri: Uri = CalendarContract.Calendars.CONTENT_URI
            val calUri: Uri = ContentUris.withAppendedId(deleteUri, calId)
            context.contentResolver.delete(calUri, null, null)
        }
    }
}
