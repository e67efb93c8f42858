/*
 * Backs the flag and the date with two SharedPreferences keys. The flag's read and write switch to
 * the io dispatcher, while the date calls run on the caller's thread.
 */
package br.com.daldadex.iti.pix.keys.data.source

import android.content.SharedPreferences
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

/** Keeps the Pix keys' flags in the app's shared preferences. */
class PixKeyLocalLocalDataSourceImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val preferences: SharedPreferences
) : PixKeyLocalDataSource {

    override suspend fun isFirstAccess(): Boolean = withContext(dispatcherProvider.io()) {
        // A missing entry reads as true, so access counts as first until setNotFirstAccess writes
        // false.
        preferences.getBoolean(KEY_FIRST_ACCESS, true)
    }

    override suspend fun setNotFirstAccess() = withContext(dispatcherProvider.io()) {
        // apply() queues the write and returns at once, so this yields Unit.
        preferences.edit().putBoolean(KEY_FIRST_ACCESS, false).apply()
    }

    override fun setLastDate(lastDate: String) {
        preferences.edit().putString(KEY_LAST_DATE, lastDate).apply()
    }

    /**
     * A missing date reads as an empty string, and orEmpty turns a null result into one as well.
     */
    override fun getLastDate(): String = preferences.getString(KEY_LAST_DATE, "").orEmpty()

    private companion object {
        const val KEY_FIRST_ACCESS = "pix_my_keys_first_access"
        const val KEY_LAST_DATE = "pix_my_keys_last_date"
    }
}
