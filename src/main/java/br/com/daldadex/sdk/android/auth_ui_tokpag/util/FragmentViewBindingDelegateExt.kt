/*
 * Lets a Fragment get its ViewBinding through property delegation, passing itself and a factory
 * that builds the binding from a View.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

public fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
) = FragmentViewBindingDelegateExt(this, viewBindingFactory)
