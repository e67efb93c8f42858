/*
 * Gets the tapped contact and the number its row showed.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

import com.daldadex.iti.domain.models.business.ContactBO

interface ContactAdapterListener {
    fun returnSelectedContact(contactBO: ContactBO, cellPhone: String)
}
