package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.masks.base.IdsMask

/** Every masked field under this view reports its changes to the screen it is on. */
fun View.attachMaskErrorListeners() {
    val listener = context as? IdsMask.OnMaskErrorListener ?: return
    when (this) {
        is BaseTextField -> setOnMaskErrorListener(listener)
        is ViewGroup -> children.forEach { it.attachMaskErrorListeners() }
    }
}
