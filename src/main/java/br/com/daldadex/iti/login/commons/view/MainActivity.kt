/*
 * Host activity for the login flow. On creation it checks the session toggle, and when login is
 * unavailable it puts the unavailable-login fragment in its container. Pressing back logs a close
 * event after the default back handling.
 */
package br.com.daldadex.iti.login.commons.view

import androidx.fragment.app.Fragment

import br.com.daldadex.iti.login.ItiLoginSession
import br.com.daldadex.iti.login.R
import br.com.daldadex.iti.login.commons.analytics.ItiLoginAnalyticsConfiguration

class MainActivity: BaseItiLoginActivity(R.layout.itau_iti_login_activity_main) {

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        if (addToBackStack)
            fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun initViews() {
        if (!ItiLoginSession.toggles.isLoginAvailable) {
            val fragment = ItiLoginUnavailableLoginFragment()
            // This transaction is not added to the back stack, so back leaves the activity instead
            // of emptying the container.
            showFragment(fragment, false)
        }
    }

     override fun onBackPressed() {
        super.onBackPressed()
        ItiLoginAnalyticsConfiguration.trackCloseEvents()
    }
}
