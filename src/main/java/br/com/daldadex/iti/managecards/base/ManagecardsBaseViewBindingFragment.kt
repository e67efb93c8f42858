/*
 * Creates a view binding in onCreateView, exposes it only while the view exists and releases it in
 * onDestroyView. It also lazily injects the two route objects through Koin on first access.
 */
package br.com.daldadex.iti.managecards.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.managecards.routes.ManageCardsExternalRoutes
import br.com.daldadex.iti.managecards.routes.ManageCardsRoutes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import org.koin.android.ext.android.inject

abstract class ManagecardsBaseViewBindingFragment<ViewBindingType : ViewBinding> :
    BaseComponentCoreFragment(),
    ManageCardsComponent {

    private var _binding: ViewBindingType? = null

    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView.
     */
    val binding: ViewBindingType
        get() = requireNotNull(_binding)

    val routes: ManageCardsRoutes by inject()

    val externalRoutes: ManageCardsExternalRoutes by inject()

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBindingType

    fun requireBinding(): ViewBindingType = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that the fragment, which can outlive its view, stops referencing
        // the old view tree.
        _binding = null
    }
}
