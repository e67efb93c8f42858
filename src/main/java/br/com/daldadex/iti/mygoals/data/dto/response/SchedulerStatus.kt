/*
 * Three scheduler states; each status string equals its constant name.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

enum class SchedulerStatus(val status: String) {
    SCHEDULED("SCHEDULED"),
    PAUSED("PAUSED"),
    CANCELED("CANCELED")
}
