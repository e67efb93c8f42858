/*
 * Variant of the loading sheet that sets its own title and icon from string resources once its
 * view exists.
 */
package br.com.daldadex.iti.component.tracking.bottomsheet

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.multiplecard.R

class TruckLoadingIconBottomSheet: LoadingIconBottomSheet(){
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()

        setTitle(context.getString(R.string.truck_loading_bottom_sheet_title))
        setIcon(context.getString(R.string.truck_loading_default_icon))
        // Back press and outside taps cannot close it; only dismiss, as in the success flow, does.
        isCancelable = false
    }
}
