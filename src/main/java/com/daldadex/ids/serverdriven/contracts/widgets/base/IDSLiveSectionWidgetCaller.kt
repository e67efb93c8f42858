/*
 * An action whose execute body is empty, so running it changes nothing.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.base

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView

class IDSLiveSectionWidgetCaller: Action {
    override fun execute(rootView: RootView, origin: View) {

    }
}
