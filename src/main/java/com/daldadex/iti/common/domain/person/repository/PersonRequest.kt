package com.daldadex.iti.common.domain.person.repository

/** Which person's data to read: the entity's character ("F" person, "J" company) and the holder's. */
data class PersonRequest(val character: String, val holderCharacter: String)
