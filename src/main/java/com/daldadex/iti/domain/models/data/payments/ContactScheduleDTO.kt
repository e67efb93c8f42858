package com.daldadex.iti.domain.models.data.payments

/** A phone contact of the payment contact schedule: its numbers gather the rows read under its id. */
data class ContactScheduleDTO(
    val id: String,
    val name: String?,
    val phones: MutableList<String>
) {
    /** The search the contact was last matched against, whose matches the list highlights. */
    var schedule: String = ""
        private set

    fun applySearch(search: String) {
        schedule = search
    }
}
