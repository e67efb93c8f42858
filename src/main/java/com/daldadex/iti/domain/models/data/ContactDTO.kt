/*
 * Holds a contact's id, optional name and a mutable list of phone strings.
 */
package com.daldadex.iti.domain.models.data

class ContactDTO(

    val id: String = "",

    val name: String? = "",

    val phones: MutableList<String> = ArrayList()
)
