package com.daldadex.iti.features.prepaid.util

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse

/** Sets the loading state (on the main thread). */
fun <T> MutableLiveData<StateResponse<T>>.setLoading() {
    value = StateLoading()
}
