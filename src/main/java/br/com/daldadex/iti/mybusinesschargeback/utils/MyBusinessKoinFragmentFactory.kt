/*
 * FragmentFactory that builds fragments through Koin by class name and falls back to the default
 * reflective instantiation when Koin returns null.
 */
package br.com.daldadex.iti.mybusinesschargeback.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import org.koin.core.scope.Scope

internal class MyBusinessKoinFragmentFactory(private val scope: Scope? = null) : FragmentFactory(), MyBusinessChargebackKoinComponent {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Class.forName uses the caller's class loader, not the classLoader parameter.
        val fragmentClazz = Class.forName(className).kotlin
        // The supplied scope takes precedence; without one, the global Koin instance is used.
        val fragment: Any? = if (scope != null) scope.get(clazz = fragmentClazz) else getKoin().get(clazz = fragmentClazz)

        return (fragment ?: super.instantiate(classLoader, className)) as Fragment
    }

}
