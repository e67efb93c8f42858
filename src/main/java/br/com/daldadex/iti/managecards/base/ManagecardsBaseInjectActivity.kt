/*
 * Inflates a view binding supplied by the subclass in onCreate, sets its root as the content view
 * and drops it in onDestroy. It resolves dependencies through the ManageCards Koin container.
 */
package br.com.daldadex.iti.managecards.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.theme.AppThemeConfiguration

abstract class ManagecardsBaseInjectActivity<ViewBindingType : ViewBinding>(
    hasDarkStatusBar: Boolean = false,
    viewToFocusOnRestart: Int? = null,
    themeId: Int? = AppThemeConfiguration.theme,
) : BaseComponentCoreActivity(
    hasDarkStatusBar = hasDarkStatusBar,
    viewToFocusOnRestart = viewToFocusOnRestart,
    themeId = themeId,
),
    ManageCardsComponent {

    private var binding: ViewBindingType? = null

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBindingType

    /**
     * Throws IllegalArgumentException when called before onCreate has set the binding or after
     * onDestroy has cleared it.
     */
    fun requireBinding(): ViewBindingType = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        binding = inflateBinding(layoutInflater)
        binding?.let { binding -> setContentView(binding.root) }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity no longer holds the view tree.
        binding = null
        super.onDestroy()
    }
}
