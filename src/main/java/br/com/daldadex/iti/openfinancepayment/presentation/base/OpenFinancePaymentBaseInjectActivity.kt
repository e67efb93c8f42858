/*
 * Base activity whose getCachedView memoizes findViewById by id; ids with no matching view are not
 * stored, so they are searched again on each call.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.openfinancepayment.di.OpenFinancePaymentFeatureComponent

open class OpenFinancePaymentBaseInjectActivity :
    AppCompatActivity(),
    OpenFinancePaymentFeatureComponent {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}
