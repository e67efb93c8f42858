/*
 * Builds a profile-name view showing the given name. The callback passed to initWith runs every
 * server action in list order against the root view. An empty list does nothing.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.profilename

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.elrerix.profilename.ItiProfileName

class ProfileName(
    val name: String,
    val action: List<Action>
) : WidgetView() {

    override fun buildView(rootView: RootView): ItiProfileName {
        return ItiProfileName(rootView.getContext()).apply {
            initWith(name) { action.forEach { action -> action.execute(rootView, this) } }
        }
    }
}
