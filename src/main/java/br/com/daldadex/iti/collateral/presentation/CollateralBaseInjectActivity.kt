/*
 * Activity base that resolves dependencies from the feature's Koin context through
 * CollateralComponent. Like the fragment base, it sends results from launcher to resultCallback,
 * which starts as defaultActionResultLaunch(). It has no nav controller unless a subclass
 * overrides findNavController, and hostActivity resolves through the overridable self().
 */
package br.com.daldadex.iti.collateral.presentation

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import br.com.daldadex.iti.collateral.retry.defaultActionResultLaunch
import br.com.daldadex.iti.collateral.retry.ResultLauncherDelegate

open class CollateralBaseInjectActivity : AppCompatActivity(), CollateralComponent,
    ResultLauncherDelegate {
    override var resultCallback: ((ActivityResult) -> Unit)? = defaultActionResultLaunch()

    /**
     * Registered during construction, before the activity is created, as the activity result API
     * requires; the callback is looked up only when a result comes back.
     */
    override val launcher: ActivityResultLauncher<Intent> = createResultLauncher()

    override val navController: NavController?
        get() = findNavController()

    override val hostActivity: FragmentActivity
        get() = self()

    open fun self(): CollateralBaseInjectActivity {
        return this
    }

    private fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            resultCallback?.invoke(it)
        }
    }

    /**
     * Subclasses hosting a navigation graph return its controller; none by default.
     */
    open fun findNavController(): NavController? {
        return null
    }
}
