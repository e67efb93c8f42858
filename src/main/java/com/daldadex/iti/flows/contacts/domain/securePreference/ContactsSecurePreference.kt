/*
 * Keeps the contact list as one JSON string in a private preferences file. Each save replaces the
 * whole list, and each read parses all of it.
 */
package com.daldadex.iti.flows.contacts.domain.securePreference

import android.content.Context
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The cached contacts list, kept as JSON in the app's private preferences. */
class ContactsSecurePreference(context: Context, private val gson: Gson) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getContacts(): List<ContactsBeneficiariesResponse> {
        // With no list stored, the result is an empty list rather than null.
        val json = preferences.getString(KEY_CONTACTS, null) ?: return emptyList()
        // The TypeToken carries the element type, so Gson builds ContactsBeneficiariesResponse
        // objects.
        return gson.fromJson(json, object : TypeToken<List<ContactsBeneficiariesResponse>>() {}.type)
    }

    fun saveContacts(contacts: List<ContactsBeneficiariesResponse>) {
        // apply writes to disk in the background, but a read straight after already sees the new
        // value.
        preferences.edit().putString(KEY_CONTACTS, gson.toJson(contacts)).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY_CONTACTS).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "contacts_secure_preference"
        const val KEY_CONTACTS = "contacts"
    }
}
