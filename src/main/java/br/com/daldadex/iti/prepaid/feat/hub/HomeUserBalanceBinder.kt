/*
 * Finds the view with the given id in the activity on invocation and returns it, typed as a plain
 * View, only if it is an ItiHomeUserBalance.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import com.elrerix.homeuserbalance.ItiHomeUserBalance

class HomeUserBalanceBinder(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findHomeUserBalance()

    private fun findHomeUserBalance(): View {
        // A missing id or another view type makes the cast throw.
        return activity.findViewById<View>(id) as ItiHomeUserBalance
    }
}
