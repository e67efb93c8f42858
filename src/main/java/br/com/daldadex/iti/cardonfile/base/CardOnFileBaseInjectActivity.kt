/*
 * Base activity for screens that use a view binding and Koin injection. onCreate runs the base
 * setup, asks the subclass to inflate its binding and sets the binding root as the content view.
 * onDestroy drops the binding. Injected members resolve through CardOnFileKoinComponent, so they
 * come from the card-on-file Koin instance.
 */
package br.com.daldadex.iti.cardonfile.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import br.com.daldadex.iti.cardonfile.routes.CardOnFileExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.theme.AppThemeConfiguration

import org.koin.android.ext.android.inject

/**
 * Extended activity from the SDK [BaseComponentCoreActivity] to use on Koin injection
 */
abstract class CardOnFileBaseInjectActivity<ViewBindingType : ViewBinding>(
    hasDarkStatusBar: Boolean = false,
    viewToFocusOnRestart: Int? = null,
    themeId: Int? = AppThemeConfiguration.theme
) : BaseComponentCoreActivity(
    hasDarkStatusBar = hasDarkStatusBar,
    viewToFocusOnRestart = viewToFocusOnRestart,
    themeId = themeId
),
    CardOnFileKoinComponent {

    private var _binding: ViewBindingType? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreate has inflated
     * the binding or after onDestroy has cleared it.
     */
    val binding: ViewBindingType
        get() = requireNotNull(_binding)

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBindingType

    /**
     * Resolved lazily on the first call to onExit, not when the activity is built.
     */
    private val externalRoutes: CardOnFileExternalRoutes by inject()

    fun onExit(): CardOnFileExternalRoutes = externalRoutes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base activity finishes its own setup before
        // subclass views exist.
        _binding = inflateBinding(layoutInflater)
        _binding?.let { setContentView(it.root) }
    }

    override fun onDestroy() {
        // prevent leak on view binding
        _binding = null
        super.onDestroy()
    }
}
