// Stand-in for Anko (org.jetbrains.anko, not served by the registries): looking up a view by its id, and the content root.
package org.jetbrains.anko

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import android.view.ViewGroup

/** The view with the id [id] in this activity's layout; throws when there is none. */
inline fun <reified T : View> Activity.find(id: Int): T = findViewById(id)!!

inline fun <reified T : View> View.find(@IdRes id: Int): T = findViewById(id)

/** The root view of this screen's content. */
val Activity.contentView: View
    get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
