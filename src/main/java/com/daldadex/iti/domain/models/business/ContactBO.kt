package com.daldadex.iti.domain.models.business

/** A phone contact offered for a recharge; charactersToMakeBold is the part of it a search matched. */
data class ContactBO(
    val id: String,
    val contactName: String?,
    val phones: List<String>
) {
    var charactersToMakeBold: String = ""
}
