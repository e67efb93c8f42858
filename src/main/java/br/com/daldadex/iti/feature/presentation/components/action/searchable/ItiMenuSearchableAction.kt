/*
 * Evaluates the bound key against the current screen and view, then hands it as a search request
 * to the searchable-state delegate of the root view, with the lifecycle owner.
 */
package br.com.daldadex.iti.feature.presentation.components.action.searchable

import android.view.View
import br.com.daldadex.iti.feature.presentation.extension.menuStateSearchableDelegate
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.utils.evaluate
import br.com.zup.beagle.android.widget.RootView

@RegisterAction
class ItiMenuSearchableAction(private val key: Bind<String>) : Action {

    override fun execute(rootView: RootView, origin: View) {
        // When the binding yields null, nothing is sent, so the stored search state is left
        // unchanged.
        key.evaluate(rootView, origin, this)?.let { searchValue ->
            rootView.menuStateSearchableDelegate.setMenuStateSearchable(
                SearchAction.Search(searchValue),
                rootView.getLifecycleOwner()
            )
        }
    }
}
