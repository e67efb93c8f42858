/*
 * Base activity that hands an optional layout to the core activity, resolves dependencies through
 * the module's Koin context and delegates preference access to an ItauPreferencesImp instance. On
 * create it applies the IdsTheme, initializes preferences and colors the status bar.
 */
package br.com.daldadex.iti.multiplecard.presentation.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.applyStatusBar
import br.com.daldadex.iti.multiplecard.resolveColorAttribute
import br.com.daldadex.iti.multiplecardtracking.data.preferences.ItauPreferences
import br.com.daldadex.iti.multiplecardtracking.data.preferences.ItauPreferencesImp
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

open class BaseInjectActivity(@LayoutRes layout: Int? = null) :
    BaseComponentCoreActivity(layout), MultipleCardComponent, ItauPreferences by ItauPreferencesImp() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.IdsTheme)
        // Runs inside super.onCreate of subclasses, so preferences are ready before their own
        // setup code.
        initPreferences(baseContext)
        window.applyStatusBar(
            resolveColorAttribute(baseContext, R.attr.ids_color_contrast_onDark),
            true
        )
    }
}
