package br.com.daldadex.iti.migration.data.datasource

import android.content.Context
import br.com.daldadex.iti.migration.data.response.lps.CloseDoorResponse

/** The close-door page's content, shipped with the app. */
interface CloseDorDataSource {
    fun getCloseDoor(context: Context): CloseDoorResponse
}
