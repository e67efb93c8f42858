package br.com.daldadex.sdk.auth_bio.ui.error

import android.app.Activity
import androidx.viewbinding.ViewBinding
import br.com.daldadex.sdk.auth_bio.databinding.ActivityTryLaterBinding

/**
 * ### Responsabilidade:
 * - Infla o binding do layout da tela de tentar mais tarde
 */
class TryLaterBindingLambda(private val activity: Activity) : () -> ViewBinding {
    override fun invoke() =
        ActivityTryLaterBinding.inflate(activity.layoutInflater)
}
