/*
 * Inflates a new ActivityBiometryTipsBinding from the given activity's layout inflater each time
 * it is invoked, returning it typed only as ViewBinding; nothing is attached to the activity here.
 */
package br.com.daldadex.sdk.auth_bio.ui.tips

import android.app.Activity
import androidx.viewbinding.ViewBinding
import br.com.daldadex.sdk.auth_bio.databinding.ActivityBiometryTipsBinding

class BiometryTipsViewBindingLambda(private val activity: Activity) :
    Function0<ViewBinding> {
    override operator fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        return ActivityBiometryTipsBinding.inflate(layoutInflater)
    }
}
