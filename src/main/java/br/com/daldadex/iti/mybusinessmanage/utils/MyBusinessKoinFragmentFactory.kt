package br.com.daldadex.iti.mybusinessmanage.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import org.koin.core.scope.Scope

internal class MyBusinessKoinFragmentFactory(
    private val scope: Scope? = null
) : FragmentFactory(), MyBusinessManageKoinComponent {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = Class.forName(className).kotlin
        // Resolve from the given scope if there is one, otherwise from the global Koin container
        val instance: Any? = if (scope != null) scope.getOrNull(clazz) else getKoin().getOrNull(clazz)
        // A null lookup falls back to the default FragmentFactory; a resolved non-Fragment throws
        // ClassCastException.
        return (instance ?: super.instantiate(classLoader, className)) as Fragment
    }
}
