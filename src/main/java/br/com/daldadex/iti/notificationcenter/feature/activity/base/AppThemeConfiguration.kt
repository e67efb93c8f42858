/*
 * Holds the module's theme style resource, readable module-wide but assignable only within this
 * object.
 */
package br.com.daldadex.iti.notificationcenter.feature.activity.base

import br.com.daldadex.iti.notificationcenter.R

internal object AppThemeConfiguration {
    private var enabled: Boolean = true

    internal var themeStyle: Int = R.style.Itimalia_AppTheme
        private set
}
