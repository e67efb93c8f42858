/*
 * Shows an info screen that warns the user about hiding their address, configured by a single
 * setValues call to BaseInfoActivity in onCreate. The analytics dependency is resolved lazily
 * through Koin injection. One event is recorded when the screen is created. The primary button's
 * callback only records a second event.
 */
package br.com.daldadex.iti.personupdate.features.address.masked

import android.os.Bundle
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.address.analytics.UpdateAddressAnalytics
import br.com.daldadex.iti.personupdate.features.common.ui.BaseInfoActivity
import org.koin.core.component.inject

class MaskedAddressInfoActivity: BaseInfoActivity() {
    private val analytics: UpdateAddressAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so recreating the activity, for example on rotation, records the
        // warning again.
        analytics.trackMaskingWarning()

        setValues(
                headerTittle = getString(R.string.title_update_your_address),
                showHeader = true,
                imageResId = R.drawable.ic_orange_key,
                primaryText = getString(R.string.primary_hide_your_address),
                secondaryText = getString(R.string.secondary_hide_your_address),
                primaryButtonText = getString(R.string.title_update_your_address),
                functionPrimaryButton = {
                    analytics.trackMaskingWarningContinue()
                },
                showSecondaryButton = false,
                trackingLabel = "AvisoMascaramentoEndereco"
        )
    }
}
