package com.daldadex.iti.flows.contacts.infrastructure

/**
 * The kinds of entry in the contacts list; a bank account's type holds the name, and the list's view
 * types are the ordinals (RELOAD is the reload row).
 */
enum class ContactType {
    ITI,
    BENEFICIARY,
    PIX,
    MY_CONTACTS,
    RELOAD
}
