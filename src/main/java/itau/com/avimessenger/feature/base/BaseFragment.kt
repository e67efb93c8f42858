/*
 * Base fragment whose onDestroyView only calls the superclass version.
 */
package itau.com.avimessenger.feature.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
