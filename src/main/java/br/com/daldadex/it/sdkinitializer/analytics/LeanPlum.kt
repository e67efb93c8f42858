package br.com.daldadex.it.sdkinitializer.analytics

import android.app.Application
import br.com.daldadex.it.R
import com.leanplum.Leanplum

/**
 * Starts Leanplum (in-app messaging) with the app id and key of the app's settings (leanplum_app_id,
 * leanplum_access_key). ItApplication.onCreate calls it last: `initLeanPlum(this)`.
 */
fun initLeanPlum(application: Application) {
    Leanplum.setApplicationContext(application)
    Leanplum.setAppIdForProductionMode(
        application.getString(R.string.leanplum_app_id),
        application.getString(R.string.leanplum_access_key)
    )
    Leanplum.start(application)
}
