/*
 * Deserializes a JSON string into a Beagle component and renders it as a View, hosted by either an
 * activity or a fragment.
 */
package com.daldadex.ids.serverdriven.extensions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory

internal fun String.toJsonView(activity: AppCompatActivity): View {
    return BeagleJsonSerializerFactory.serializer.deserializeComponent(this).toView(activity)
}

internal fun String.toJsonView(fragment: Fragment): View {
    return BeagleJsonSerializerFactory.serializer.deserializeComponent(this).toView(fragment)
}
