/*
 * Base activity for the setup screens. It passes the optional layout to its parent, applies
 * IdsTheme after the parent's onCreate, and tints the status bar with the
 * ids_color_contrast_onDark attribute. Its Koin lookup comes from SetupComponent.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.base

import android.os.Bundle
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardsetup.presentation.utils.getThemeAttributeValue
import br.com.daldadex.iti.multiplecardsetup.presentation.utils.setStatusBarAppearance
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

open class BaseInjectActivity(layout: Int? = null): BaseComponentCoreActivity(layout), SetupComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.IdsTheme)
        baseContext.let {
            window.setStatusBarAppearance(
                it.getThemeAttributeValue(R.attr.ids_color_contrast_onDark),
                true
            )
        }
    }
}
