/*
 * Fragment base that inflates layoutId when one is given and lets subclasses override
 * allowBackPress, which BaseAppCompatActivity reads to decide whether back is handled.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment(
    private val layoutId: Int? = null
) : Fragment(), OnBackPressed {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null layoutId this returns null, so the fragment has no view and the activity
        // never asks it about back presses.
        return layoutId?.let {
            inflater.inflate(it, container, false)
        }
    }

    open fun allowBackPress(): Boolean {
        return true
    }
}
