/*
 * Activity base that lets the visible fragment veto back navigation: onBackPressed asks
 * shouldInterceptBack and runs the default back handling only when it returns true.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.common

import androidx.appcompat.app.AppCompatActivity

abstract class BaseAppCompatActivity : AppCompatActivity() {
    override fun onBackPressed() {
        // When false the press is swallowed and the activity does nothing more.
        if (shouldInterceptBack()) {
            super.onBackPressed()
        }
    }

    // The topmost fragment with a view decides, when it is a BaseFragment, whether the activity handles back.
    private fun shouldInterceptBack(): Boolean {
        val fragmentManager = supportFragmentManager
        val listOfFragments = fragmentManager.fragments
        return if (listOfFragments.isNotEmpty()) {
            val currentFragment = listOfFragments.lastOrNull { it.view != null }
            // If no fragment has a view, or the topmost one is not a BaseFragment, the elvis
            // yields true and back proceeds normally.
            currentFragment?.let { fragment ->
                (listOfFragments.find { eachFragment ->
                    eachFragment == fragment && eachFragment is BaseFragment
                } as? BaseFragment)?.allowBackPress()
            } ?: true
        } else {
            true
        }
    }
}
