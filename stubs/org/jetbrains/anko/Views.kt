// Stand-in for Anko (org.jetbrains.anko, not served by the registries): looking up a view by its id.
package org.jetbrains.anko

import android.app.Activity
import android.view.View

/** The view with the id [id] in this activity's layout; throws when there is none. */
inline fun <reified T : View> Activity.find(id: Int): T = findViewById(id)!!
