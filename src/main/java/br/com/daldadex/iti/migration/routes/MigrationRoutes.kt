package br.com.daldadex.iti.migration.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO

/**
 * The app's screens the migration opens: a route by its name, and the multi-account screen.
 */
interface MigrationRoutes {
    fun createIntent(context: Context, name: String?): Intent
    fun createMultiAccountIntent(context: Context, data: MultiAccountVO): Intent
}
