/*
 * Returns the current wall-clock time as milliseconds since the Unix epoch.
 */
package br.com.daldadex.sdk.android.authcore.iti.utils

import java.util.Date

object DateTime {
    @JvmStatic fun getNow(): Long {
        return (Date()).time
    }
}
