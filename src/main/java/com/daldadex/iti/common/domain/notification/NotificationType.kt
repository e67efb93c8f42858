/*
 * Maps push-event keys to notification kinds; fromValue returns null for a null or unknown key
 * instead of throwing.
 */
package com.daldadex.iti.common.domain.notification

enum class NotificationType(val key: String) {
    DEPOSIT("evtPUSH-ITI-DepositoCash"),
    CALENDAR_REMINDER("evtPUSH-ITI-LembreteCalendario");

    companion object {
        fun fromValue(value: String?) = values().firstOrNull { it.key == value }
    }
}
