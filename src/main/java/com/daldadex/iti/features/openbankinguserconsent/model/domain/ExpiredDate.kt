/*
 * Parcelable expiration state whose single method chooses the text to show for it.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

import android.content.Context
import android.os.Parcelable
import com.daldadex.iti.core.extensions.formatTimestamp
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpiredDate(
    private val date: String,
    private val status: Int,
    private val isAboutToExpire: Boolean,
    private val expirationCountdownMessage: String,
    private val doesNotExpire: Boolean,
    private val doesNotExpireMessage: String
) : Parcelable {

    /**
     * Checks in order: the no-expiry message if the item does not expire and that text isn't
     * blank, then the countdown message if it is about to expire, then status's string followed by
     * the formatted date. Otherwise it returns the countdown message, even if blank. status must
     * be a string resource ID whenever date isn't blank.
     */
    fun formatExpiration(context: Context) = when {
        doesNotExpire && doesNotExpireMessage.isNotBlank() -> doesNotExpireMessage
        isAboutToExpire && expirationCountdownMessage.isNotBlank() -> {
            expirationCountdownMessage
        }
        date.isNotBlank() -> {
            val prefix = context.getString(status)
            "$prefix ${date.formatTimestamp()}"
        }
        else -> expirationCountdownMessage
    }
}
