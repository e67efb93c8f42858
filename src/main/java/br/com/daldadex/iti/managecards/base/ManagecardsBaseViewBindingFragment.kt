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

    private var binding: ViewBindingType? = null

    val routes: ManageCardsRoutes by inject()

    val externalRoutes: ManageCardsExternalRoutes by inject()

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBindingType

    fun requireBinding(): ViewBindingType = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflateBinding(inflater, container)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
