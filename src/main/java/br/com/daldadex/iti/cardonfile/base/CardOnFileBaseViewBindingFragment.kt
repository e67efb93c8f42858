/*
 * Base fragment that holds a view binding only between onCreateView and onDestroyView. It resolves
 * external routes from the card-on-file Koin instance through CardOnFileKoinComponent.
 */
package br.com.daldadex.iti.cardonfile.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import br.com.daldadex.iti.cardonfile.routes.CardOnFileExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment

import org.koin.android.ext.android.inject

abstract class CardOnFileBaseViewBindingFragment<ViewBindingType : ViewBinding> : BaseComponentCoreFragment(),
    CardOnFileKoinComponent {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingType

    private var _binding: ViewBindingType? = null
    /**
     * This throws outside the view lifecycle, for example in a callback that runs after
     * onDestroyView.
     */
    val binding: ViewBindingType
        get() = requireNotNull(_binding)

    private val routes: CardOnFileExternalRoutes by inject()

    protected fun getExternalRoutes(): CardOnFileExternalRoutes {
        return routes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateBinding(inflater, container)
        // The inflated root becomes the fragment's view.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so base teardown still runs while the binding is set.
        // A later onCreateView inflates a new binding.
        _binding = null
    }
}
