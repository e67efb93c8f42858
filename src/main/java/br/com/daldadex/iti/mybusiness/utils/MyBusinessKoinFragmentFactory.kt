package br.com.daldadex.iti.mybusiness.utils

import kotlin.reflect.KClass
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent

import org.koin.core.scope.Scope

internal class MyBusinessKoinFragmentFactory(private val scope: Scope? = null) : FragmentFactory(), MyBusinessKoinComponent {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // An unknown className throws ClassNotFoundException here, before Koin is consulted.
        val clazz = Class.forName(className)

        // Uses the given scope if there is one, otherwise the root Koin; falls back to the default instantiation.
        val instance = if (scope != null) {
            scope.getOrNull(clazz.kotlin as KClass<Any>)
        } else {
            getKoin().getOrNull(clazz.kotlin as KClass<Any>)
        }
        // A Koin-provided instance that is not a Fragment fails this cast.
        return (instance ?: super.instantiate(classLoader, className)) as Fragment
    }
}
