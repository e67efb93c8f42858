/*
 * Fragment base that inflates the layout resource given to its constructor; without one,
 * onCreateView returns null and the fragment has no view.
 */
package br.com.daldadex.iti.communicationconsent.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(
    @LayoutRes private val layoutId: Int? = null
) : Fragment(), OnBackPressed {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the view to the container.
        return layoutId?.let { inflater.inflate(it, container, false) }
    }
}
