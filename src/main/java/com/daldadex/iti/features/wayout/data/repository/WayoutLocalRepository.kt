/*
 * Keeps in SharedPreferences whether the documents were sent and when, and tells whether 48 hours
 * have passed since. recordDocumentsSent writes both values and isResubmissionDue reads the time
 * back.
 */
package com.daldadex.iti.features.wayout.data.repository

import android.content.SharedPreferences
import com.daldadex.iti.core.extensions.hoursBetween
import org.joda.time.DateTime

class WayoutLocalRepository(private val sharedPreferences: SharedPreferences) {

    fun isDocumentsSent() = sharedPreferences.getBoolean(KEY_SENT_DOCUMENTS, false)

    private fun getDocumentsSentDate(): DateTime {
        val isoString = sharedPreferences.getString(KEY_RESUBMISSION_ENDPOINT_CALL_LAST_DATE, "")
        return DateTime(isoString)
    }

    private fun markDocumentsSent() {
        sharedPreferences.edit().putBoolean(KEY_SENT_DOCUMENTS, true).apply()
    }

    private fun saveDocumentsSentDate() {
        sharedPreferences.edit()
            .putString(KEY_RESUBMISSION_ENDPOINT_CALL_LAST_DATE, DateTime().toString()).apply()
    }

    /**
     * Writes the flag first and then the timestamp, as two separate apply() edits.
     */
    fun recordDocumentsSent() {
        markDocumentsSent()
        saveDocumentsSentDate()
    }

    /**
     * The comparison is strict: an hour count of exactly 48 from hoursBetween is not yet due, but
     * 49 is.
     */
    fun isResubmissionDue(): Boolean {
        return DateTime().hoursBetween(getDocumentsSentDate()) > RESUBMISSION_PERIOD_IN_HOURS
    }

    companion object {
        private const val KEY_SENT_DOCUMENTS = "CLIENT_SENT_DOCUMENTS"
        /**
         * Holds DateTime().toString(), Joda's ISO form, which getDocumentsSentDate parses back
         * with the DateTime constructor.
         */
        private const val KEY_RESUBMISSION_ENDPOINT_CALL_LAST_DATE = "CLIENT_DOCUMENTS_SENT_DATE"
        private const val RESUBMISSION_PERIOD_IN_HOURS = 48L
    }

}
