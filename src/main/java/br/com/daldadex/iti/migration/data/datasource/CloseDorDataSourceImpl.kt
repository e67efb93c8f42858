/*
 * Parses the bundled close-door JSON into CloseDoorResponse with Gson, reading the resource again
 * on every call, on the calling thread.
 */
package br.com.daldadex.iti.migration.data.datasource

import android.content.Context
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.data.response.lps.CloseDoorResponse
import com.google.gson.Gson

/** Reads the close-door page from res/raw/iti_migration_close_door.json. */
class CloseDorDataSourceImpl : CloseDorDataSource {
    override fun getCloseDoor(context: Context): CloseDoorResponse =
        context.resources.openRawResource(R.raw.iti_migration_close_door).reader().use {
            // use closes the reader after parsing, even when Gson throws; a malformed file makes
            // Gson's exception reach the caller.
            Gson().fromJson(it, CloseDoorResponse::class.java)
        }
}
