package br.com.daldadex.iti.feature.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.feature.di.ui.AfterSalesBaseInjectActivity

/** Base of the after-sales screens that load before they show: sets the given layout, no header. */
abstract class AfterSalesBaseLoadingActivity(@LayoutRes private val layoutRes: Int) :
    AfterSalesBaseInjectActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
    }
}
