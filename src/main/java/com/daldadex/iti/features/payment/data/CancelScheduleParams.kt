/*
 * Input for the schedule-cancel repository, holding the identifier of the schedule to cancel.
 */
package com.daldadex.iti.features.payment.data

data class CancelScheduleParams(
    val endToEndId: String
)
