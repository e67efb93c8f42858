/*
 * When invoked, finds the view with the given id in the activity and returns it only if it is a
 * RecyclerView.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewBinder(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findRecyclerView()

    private fun findRecyclerView(): View {
        // If no view has this id, or it is not a RecyclerView, the cast throws.
        return activity.findViewById<View>(id) as RecyclerView
    }
}
