/*
 * Inflates data-binding classes by reflection and sets binding variables. Each createBinding looks
 * up a public static inflate method on the reified type T and invokes it with a null receiver, so
 * T must declare that overload or getMethod throws NoSuchMethodException.
 */
package br.com.daldadex.iti.reinsertion.util.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Passes this group as parent with attachToRoot false, so the parent supplies layout params but
 * the caller must add the view itself.
 */
inline fun <reified T : ViewDataBinding> ViewGroup.createBinding() = T::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.java
).invoke(null, LayoutInflater.from(context), this, false) as T

inline fun <reified T : ViewDataBinding> LayoutInflater.createBinding(root: ViewGroup,attachToRoot: Boolean) = T::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.java
).invoke(null, this, root, attachToRoot) as T

/**
 * Uses the one-argument inflate overload, so the layout gets no parent.
 */
inline fun <reified T : ViewDataBinding> LayoutInflater.createBinding() = T::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java
).invoke(null, this) as T

inline fun <reified T : ViewDataBinding> ViewDataBinding.setBinding(component:T, id : Int = 0) {
    this.setVariable(id,component)
}
