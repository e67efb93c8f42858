package br.com.daldadex.iti.cardonfile.libraries.customview

import androidx.fragment.app.Fragment
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragmentConfig
import br.com.daldadex.iti.managecards.ui.customviews.showNotifyUser

/** Tells the user the feature is off for now; closing it leaves the screen. */
fun Fragment.notifyUserUnavailableFunctionality() {
    showNotifyUser(
        configParams = NotifyUserFragmentConfig(
            imageView = R.drawable.managecards_ic_funcao_fora,
            title = R.string.managecards_feature_off_title,
            description = R.string.managecards_feature_off_message,
            closeButtonVisible = true
        )
    )
}
