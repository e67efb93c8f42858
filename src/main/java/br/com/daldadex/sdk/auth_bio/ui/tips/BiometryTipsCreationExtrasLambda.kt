package br.com.daldadex.sdk.auth_bio.ui.tips

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BiometryTipsCreationExtrasLambda(
    private val `$extrasProducer`: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields null
        return this.`$extrasProducer`?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
