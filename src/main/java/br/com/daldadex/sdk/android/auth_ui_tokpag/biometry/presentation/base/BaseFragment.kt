package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry.BiometryTracker
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.FacialBiometricsDialog

/**
 * Base class for the fragments inside [FacialBiometricsDialog]
 *
 * @param layoutRes layout resource id to be inflated by the fragment
 */
abstract class BaseFragment(
    @LayoutRes
    private val layoutRes: Int,
) : Fragment(layoutRes) {

    // ===============================================
    // Utils
    // ===============================================

    /**
     * Runs [func] with the parent [FacialBiometricsDialog], if this fragment is hosted by one
     */
    fun parentDialog(func: (FacialBiometricsDialog) -> Unit) {
        if (parentFragment is FacialBiometricsDialog) {
            func(parentFragment as FacialBiometricsDialog)
        }
    }

    /**
     * @return the tracker tags of this fragment
     */
    abstract val trackerTags: BiometryTracker
}
