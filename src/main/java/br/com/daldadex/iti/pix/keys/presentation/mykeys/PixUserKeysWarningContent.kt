/*
 * Builds the title, description and button of a warning about a user's Pix key, reading the text
 * from Android string resources through the given Context. The sealed base holds the three values
 * to display, and each subclass works them out in its call to the base constructor.
 */
package br.com.daldadex.iti.pix.keys.presentation.mykeys

import android.content.Context
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.toBrazilianDate
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyDetailsParams
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes

sealed class PixUserKeysWarningContent(
    val title: String,
    val description: String,
    val button: PixUserKeysWarningButton,
) {

    /**
     * Used for a portability claim in progress on the key. The description fills in the key value
     * and the claim's resolution-period end, formatted as a Brazilian date. The button opens that
     * key's details screen.
     */
    class PortabilityRequestReceivedWarningContent(
        key: PixKey,
        portabilityInfoVO: ClaimInProgress.Portability,
        context: Context,
        routes: PixMyKeysRoutes
    ) : PixUserKeysWarningContent(
        title = context.getString(R.string.pix_my_keys_portability_received_bottom_sheet_title),
        description = context.getString(
            R.string.pix_my_keys_portability_received_bottom_sheet_subtitle_with_resolution_period_end,
            key.value,
            portabilityInfoVO.resolutionPeriodEnd().toBrazilianDate()
        ),
        button = PixUserKeysWarningButton(
            title = context.getString(R.string.pix_my_keys_evaluate_request),
            action = {
                context.startActivity(
                    routes.keyInfoIntent(
                        context,
                        key.toKeyDetailsParams()
                    )
                )
            }
        )
    )
}
