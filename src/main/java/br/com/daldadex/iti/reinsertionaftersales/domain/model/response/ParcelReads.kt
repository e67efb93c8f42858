package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel

/**
 * Reads a Double written with writeValue, null included.
 */
internal fun Parcel.readNullableDouble(): Double? = readValue(Double::class.java.classLoader) as Double?
