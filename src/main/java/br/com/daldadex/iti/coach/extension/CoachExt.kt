package br.com.daldadex.iti.coach.extension

import android.content.Intent

/**
 * Extension to get the coach name value
 */
internal fun Intent.getCoachName(): String =
    this.getSerializableExtra("name") as? String
        ?: this.data?.getQueryParameter("name")
        ?: "MIGRATION-COACH"

/**
 * Extension to get the show error value
 */
internal fun Intent.isErrorShown(): Boolean =
    this.getSerializableExtra("showError") as? Boolean
        ?: this.data?.getQueryParameter("showError")?.toBoolean()
        ?: false
