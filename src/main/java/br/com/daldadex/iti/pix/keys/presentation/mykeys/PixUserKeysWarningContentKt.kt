package br.com.daldadex.iti.pix.keys.presentation.mykeys

import android.content.Context
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes

// Only a key with a portability claim in progress has a warning to show.
internal fun PixKeyInfo.toWarningContent(
    context: Context,
    routes: PixMyKeysRoutes,
): PixUserKeysWarningContent? = when (claimInfo) {
    is ClaimInProgress.Portability -> {
        PixUserKeysWarningContent.PortabilityRequestReceivedWarningContent(
            key,
            claimInfo as ClaimInProgress.Portability,
            context,
            routes
        )
    }
    else -> {
        null
    }
}
