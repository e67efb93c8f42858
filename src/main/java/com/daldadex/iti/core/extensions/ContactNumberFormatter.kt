package com.daldadex.iti.core.extensions

/** Formats the phone numbers of the contact list and of Pix keys for display. */
object ContactNumberFormatter {

    /** A Brazilian phone with its mask, e.g. (11) 98765-4321; a "+55" in front is dropped. */
    fun format(phoneNumber: String): String = phoneNumber.normalizePhoneNumber().formatPhone()

    fun formatPhoneNumber(phoneNumber: String): String = format(phoneNumber)
}
