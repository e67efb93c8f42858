/*
 * After the parent onCreate, which gets the optional layout passed to the constructor, sets the
 * status bar to the pink califoria color resource.
 */
package br.com.daldadex.iti.setup.presentation.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.setup.R

abstract class BaseSetupFullScreenActivity(@LayoutRes layout: Int? = null) :
    BaseSetupActivity(layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStatusBarColor(
            R.color.itimalia_pink_califoria
        )
    }

}
