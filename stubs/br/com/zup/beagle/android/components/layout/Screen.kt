// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.components.layout

import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import br.com.zup.beagle.android.widget.core.Style

/** The root of a server-driven screen. */
data class Screen(
    val child: ServerDrivenComponent,
    val id: String? = null,
    val style: Style? = null,
    override val context: ContextData? = null,
) : ServerDrivenComponent, ContextComponent
