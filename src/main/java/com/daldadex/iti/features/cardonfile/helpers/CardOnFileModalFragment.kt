package com.daldadex.iti.features.cardonfile.helpers

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** A full-screen modal of the card-on-file flow showing [layout]; the subclass wires its buttons. */
abstract class CardOnFileModalFragment(@LayoutRes layout: Int) : DialogFragment(layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons(view)
    }

    abstract fun setupButtons(view: View)
}
