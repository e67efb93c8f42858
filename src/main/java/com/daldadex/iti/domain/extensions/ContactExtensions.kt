package com.daldadex.iti.domain.extensions

import com.daldadex.iti.domain.models.business.ContactBO

/** The contact holding [phone] (digits compared, so masks don't matter); null when none does. */
fun List<ContactBO>.findContact(phone: String): ContactBO? {
    val digits = phone.filter { it.isDigit() }
    if (digits.isEmpty()) return null
    return firstOrNull { contact -> contact.phones.any { it.filter { c -> c.isDigit() }.endsWith(digits) } }
}
