/*
 * Exposes a LiveData flag that is true when updateHasValue gets a non-empty string and false for
 * null or "".
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OAuthViewModel @Inject constructor() : ViewModel() {

    private val _hasValue = MutableLiveData<Boolean>()

    fun hasValue(): LiveData<Boolean> = _hasValue

    fun updateHasValue(value: String?) {
        // Setting value directly must happen on the main thread, because LiveData throws
        // otherwise.
        _hasValue.value = !value.isNullOrEmpty()
    }

}
