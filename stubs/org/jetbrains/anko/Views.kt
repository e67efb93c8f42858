// Stand-in for Anko (org.jetbrains.anko, not served by the registries): finding views of a screen.
package org.jetbrains.anko

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The view [id] of this screen; throws when the screen has none. */
inline fun <reified T : View> Activity.find(id: Int): T = findViewById(id)


/** The root view of this screen's content. */
val Activity.contentView: View
    get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
