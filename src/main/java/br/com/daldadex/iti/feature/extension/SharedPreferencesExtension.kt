/*
 * Stores and reads preference strings under a key made by joining the owner name and the document
 * type, so owner "a" with type "b" uses key "ab".
 */
package br.com.daldadex.iti.feature.extension

import android.content.SharedPreferences

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

internal fun SharedPreferences.Editor.putData(
    dataOwnerName: String,
    documentType: String,
    dataContent: String
) {
    putString(dataOwnerName + documentType, dataContent)
}

/**
 * The result is never null, because a null from getString becomes an empty string.
 */
internal fun SharedPreferences.getData(
    dataOwnerName: String,
    documentType: String,
    defaultText: String = defaultString()
): String = getString(dataOwnerName + documentType, defaultText) ?: ""
