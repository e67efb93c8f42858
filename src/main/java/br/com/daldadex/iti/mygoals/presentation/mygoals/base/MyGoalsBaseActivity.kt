package br.com.daldadex.iti.mygoals.presentation.mygoals.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.ResultLauncherDelegate

/**
 * Base of the goal screens: shows the given layout and opens the next screens through one launcher,
 * whose result goes to the callback the screen sets; without one, the result is handed on and the
 * screen closes. It hosts the retry error screens of its flow.
 */
abstract class MyGoalsBaseActivity(@LayoutRes layout: Int) : AppCompatActivity(layout), ResultLauncherDelegate {

    override val hostActivity: FragmentActivity
        get() = this

    override val navController: NavController
        get() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private var activityResultCallback: ((ActivityResult) -> Unit)? = null

    val resultLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityResultCallback?.invoke(result) ?: run {
                setResult(result.resultCode, result.data)
                finish()
            }
        }

    fun setActivityResultCallback(callback: (ActivityResult) -> Unit) {
        activityResultCallback = callback
    }
}
