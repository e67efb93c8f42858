/*
 * Beagle action that flips a boolean flag stored in shared preferences under the key it is given.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.action

import android.content.Context
import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import com.elrerix.core.extensions.sharedPreferences

class ToggleValueOnLocalStorageAction(
    private val localStorageKey: String
) : Action {

    override fun execute(rootView: RootView, origin: View) {
        saveToggleState(rootView.context)
    }

    private fun saveToggleState(context: Context) {
        val prefs = context.sharedPreferences()
        // A missing key reads as false, so the first run stores true and the next stores false;
        // apply writes asynchronously.
        prefs.edit().putBoolean(
            localStorageKey,
            !prefs.getBoolean(localStorageKey, false)
        ).apply()
    }
}
