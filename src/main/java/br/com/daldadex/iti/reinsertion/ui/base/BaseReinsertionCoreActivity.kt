package br.com.daldadex.iti.reinsertion.ui.base

import android.content.Intent
import br.com.daldadex.iti.reinsertion.di.ReinsertionKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromAttr

/**
 * Base of the renegotiation screens: the feature's Koin context and the flow's navigation. A screen
 * opened for result that ends the flow answers [FLOW_FINISHED_RESULT]; every screen that opened it
 * for result then answers the same and closes, down to the first screen of the flow.
 */
abstract class BaseReinsertionCoreActivity(layout: Int? = null) :
    BaseComponentCoreActivity(layoutId = layout), ReinsertionKoinComponent {

    fun openScreen(intent: Intent, forResult: Boolean = false) {
        if (forResult) {
            startActivityForResult(intent, FLOW_REQUEST_CODE)
        } else {
            startActivity(intent)
        }
    }

    fun setBackgroundColorAttr(colorAttr: Int) {
        window.decorView.setBackgroundColor(getColorFromAttr(colorAttr))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FLOW_REQUEST_CODE && resultCode == FLOW_FINISHED_RESULT) {
            setResult(FLOW_FINISHED_RESULT)
            finish()
        }
    }

    companion object {
        const val FLOW_REQUEST_CODE = 505
        const val FLOW_FINISHED_RESULT = 505
    }
}
