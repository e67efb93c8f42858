package br.com.daldadex.iti.portability.data

import android.content.Context

interface SalaryPortabilityLocationRepository {
    /** The last known position as [latitude, longitude]. */
    fun getLocations(context: Context): Array<String>
}
