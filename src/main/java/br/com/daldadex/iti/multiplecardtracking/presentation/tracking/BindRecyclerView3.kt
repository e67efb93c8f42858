/*
 * Finds the view by id on each call and casts it to RecyclerView, throwing if absent or mistyped.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BindRecyclerView3(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View = activity.findViewById<View>(id) as RecyclerView
}
