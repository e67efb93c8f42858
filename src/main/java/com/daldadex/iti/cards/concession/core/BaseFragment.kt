package com.daldadex.iti.cards.concession.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.daldadex.iti.cards.concession.core.di.CustomKoinComponent

/**
 * Base fragment of the concession screens: inflates the constructor's layout and binds it with
 * [binder]; the binding is there from onCreateView to onDestroyView.
 */
abstract class BaseFragment<T : ViewBinding>(@LayoutRes layoutRes: Int) : Fragment(layoutRes),
    CustomKoinComponent {

    var binding: T? = null
        private set

    abstract val binder: (View) -> T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.also {
        binding = binder(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
