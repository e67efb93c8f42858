package br.com.daldadex.iti.multiplecard.presentation.loading

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.routes.EnumInternalRouters
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingInfoActivity
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingStatusActivity

/**
 * The wait shown while a tracking route opens: it forwards its extras to the screen the
 * "internal_routes" extra names and closes. An unknown route just closes.
 */
class LoadingActivity : BaseInjectActivity(R.layout.multiple_card_screen_loading) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val route = intent.getSerializableExtra("internal_routes") as? EnumInternalRouters
            ?: EnumInternalRouters.UNKNOWN_ROUTE
        val target = when (route) {
            EnumInternalRouters.MULTIPLECARD_TRACKING_STATUS -> TrackingStatusActivity::class.java
            EnumInternalRouters.MULTIPLECARD_TRACKING_INFO -> TrackingInfoActivity::class.java
            EnumInternalRouters.UNKNOWN_ROUTE -> null
        }
        target?.let { startActivity(Intent(this, it).putExtras(intent)) }
        finish()
    }
}
