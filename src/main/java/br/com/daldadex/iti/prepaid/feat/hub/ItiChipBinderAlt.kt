/*
 * On invocation, finds the view with the given id in the activity and returns it only if it is an
 * ItiChip.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import com.elrerix.itichip.ItiChip

class ItiChipBinderAlt(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findItiChip()

    private fun findItiChip(): View {
        // The cast throws when no view has this id or it is not an ItiChip.
        return activity.findViewById<View>(id) as ItiChip
    }
}
