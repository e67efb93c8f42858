/*
 * Removes a trailing extension, e.g. intro.json becomes intro, then looks up the name;
 * getIdentifier's 0 for "not found" becomes null.
 */
package br.com.daldadex.iti.coach.extension

import android.content.Context

internal fun Context.getResourceId(
    fileName: String,
    defType: String = "raw",
    packageName: String? = this.packageName
): Int? {
    val cleanedFileName = fileName.replace("\\.\\w+$".toRegex(), "")
    val identifier = resources.getIdentifier(cleanedFileName, defType, packageName)
    return if (identifier == 0) null else identifier
}
