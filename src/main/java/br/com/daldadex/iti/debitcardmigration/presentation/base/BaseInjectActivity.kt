/*
 * Base activity whose dependencies come from this module's Koin container. It applies a theme and
 * a status bar style in onCreate. The three setters only store values, and onCreate reads them
 * once after super.onCreate, so subclasses must call the setters before that point. Calls made
 * later do not restyle the window.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.base

import android.os.Bundle
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.debitcardmigration.extension.applyStatusBarStyle
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.resolveColorAttr
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/***
 * Base Activity implementing DebitCardMigrationComponent, which is a KoinComponent,
 * so dependencies can be injected inside the Activity
 * */
@Suppress("unused")
open class BaseInjectActivity(@LayoutRes layout: Int? = null) :
    BaseComponentCoreActivity(layout), DebitCardMigrationComponent {

    /**
     * This holds a theme attribute rather than a color, and resolveColorAttr turns it into a color
     * when onCreate runs.
     */
    @AttrRes
    private var statusBarColor: Int = R.attr.ids_color_contrast_onDark

    private var lightStatusBar: Boolean = true

    /**
     * This value is passed on as isEdgeToEdge.
     */
    private var fullScreen: Boolean = false

    fun setStatusBarColor(@AttrRes statusBarColor: Int) {
        this.statusBarColor = statusBarColor
    }

    fun setLightStatusBar(enabled: Boolean) {
        this.lightStatusBar = enabled
    }

    fun setFullScreen(isFullScreen: Boolean) {
        this.fullScreen = isFullScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.IdsTheme)
        window.applyStatusBarStyle(
            color = resolveColorAttr(statusBarColor),
            isLightStatusBar = lightStatusBar,
            isEdgeToEdge = fullScreen
        )
    }
}
