/*
 * Base fragment that plugs an activity-result launcher into ResultLauncherDelegate. Activities
 * started through launcher report back to resultCallback, which by default pops this fragment's
 * navigation back stack; host activity and nav controller come from the fragment itself.
 */
package br.com.daldadex.iti.collateral.presentation

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.collateral.retry.ResultLauncherDelegate
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment

abstract class CollateralBaseFragment(@LayoutRes layoutId: Int) : BaseComponentCoreFragment(layoutId),
    ResultLauncherDelegate {

    /**
     * Any result, whatever its code, calls navController.popBackStack() by default; set null to ignore
     * results.
     */
    override var resultCallback: ((ActivityResult) -> Unit)? = { this.navController.popBackStack() }

    /**
     * Registered while the fragment is being constructed, since registerForActivityResult must be
     * called before the fragment is created; resultCallback is already initialized at this point.
     */
    override val launcher: ActivityResultLauncher<Intent> = createResultLauncher()

    override val hostActivity: FragmentActivity
        get() = requireActivity()

    override val navController: NavController
        get() = findNavController()

    private fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // resultCallback is read when each result arrives, so reassigning it later still takes
            // effect, and null silently drops the result.
            resultCallback?.invoke(it)
        }
    }
}
