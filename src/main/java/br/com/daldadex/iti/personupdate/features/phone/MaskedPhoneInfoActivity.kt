/*
 * Configures a single info screen by passing a header, image, texts and primary-button setup to
 * the inherited setValues, with the secondary button hidden. The injected analytics object sends a
 * screen view on creation and a click event from the primary button's callback.
 */
package br.com.daldadex.iti.personupdate.features.phone

import android.os.Bundle
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.common.ui.BaseInfoActivity
import br.com.daldadex.iti.personupdate.features.phone.analytics.UpdatePhoneAnalytics
import org.koin.android.ext.android.inject

class MaskedPhoneInfoActivity : BaseInfoActivity() {

    /**
     * Resolved lazily, so a Koin definition for UpdatePhoneAnalytics must exist by the time
     * onCreate first reads it.
     */
    private val analytics: UpdatePhoneAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreenView()

        setValues(
            headerTittle = getString(R.string.update_your_cellphone),
            showHeader = true,
            imageResId = R.drawable.ic_empty_cellphone,
            primaryText = getString(R.string.primary_hide_your_cellphone),
            secondaryText = getString(R.string.secondary_hide_your_cellphone),
            primaryButtonText = getString(R.string.update_your_cellphone),
            functionPrimaryButton = { analytics.trackUpdateClick() },
            showSecondaryButton = false
        )
    }
}
