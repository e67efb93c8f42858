/*
 * Hosts the recharge flow in one fragment container and opens it on the recharge menu. onCreate
 * calls onDismiss, which sets the status bar style and shows the menu only when the container is
 * empty. replaceFragment swaps the container's fragment with slide animations and puts it on the
 * back stack only when fragments already exist.
 */
package br.com.daldadex.iti.recharge.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.recharge.R
import br.com.daldadex.iti.recharge.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.recharge.presentation.menu.RechargeMenuFragment
import br.com.daldadex.iti.recharge.presentation.utils.setStatusBarColorDarkContrast

class RechargeMainActivity : BaseInjectActivity(R.layout.activity_main_recharge) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onDismiss()
    }

    private fun onDismiss() {
        setStatusBarColorDarkContrast()
        // After a configuration change the FragmentManager restores the previous fragment, so this
        // check stops a fresh menu from replacing it.
        if (supportFragmentManager.findFragmentById(R.id.recharge_fragment_container) == null) {
            replaceFragment(RechargeMenuFragment.createInstance())
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction().apply {
            // The order is enter, exit, pop enter and pop exit, so going back plays the reverse
            // slide.
            setCustomAnimations(
                R.anim.itimalia_slide_in_right,
                R.anim.itimalia_slide_out_left,
                R.anim.itimalia_slide_in_left,
                R.anim.itimalia_slide_out_right
            )
            replace(R.id.recharge_fragment_container, fragment)
            // Only later fragments go on the back stack, so back on the first one leaves the activity
            if (supportFragmentManager.fragments.isNotEmpty()) {
                addToBackStack(null)
            }
        }
        // commit schedules the transaction on the main thread rather than running it right away.
        fragmentTransaction.commit()
    }
}
