/*
 * Narrows the Beagle type adapter contract to string conversion of T, both from JSON text and back
 * to it.
 */
package com.daldadex.ids.serverdriven.common.typeAdapter

import br.com.zup.beagle.android.data.serializer.adapter.generic.BeagleTypeAdapter

interface IDSTypeAdapter<T>: BeagleTypeAdapter<T> {
    override fun fromJson(json: String): T

    override fun toJson(type: T): String
}
