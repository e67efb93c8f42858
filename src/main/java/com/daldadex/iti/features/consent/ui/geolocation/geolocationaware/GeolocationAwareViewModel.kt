/*
 * Asks for the location permission through one use case and checks already granted permissions
 * through another. requestGpsPermission runs the request in viewModelScope and publishes the
 * outcome to a private MutableLiveData. Observers read that outcome through getPermissionResult,
 * which exposes it only as read-only LiveData. checkGeolocationPermission answers at once for the
 * given activity and does not touch the LiveData.
 */
package com.daldadex.iti.features.consent.ui.geolocation.geolocationaware

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.geolocation.data.GPSPermissionResult
import com.daldadex.iti.features.consent.domain.geolocation.usecase.CheckGeolocationPermissionsUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RequestGeolocationPermissionUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class GeolocationAwareViewModel @Inject constructor(
    private val requestPermissionUseCase: RequestGeolocationPermissionUseCase,
    private val checkPermissionUseCase: CheckGeolocationPermissionsUseCase
) : ViewModel() {

    /**
     * Holds no value until the first request finishes, so observers get nothing before then.
     */
    private val permissionResult = MutableLiveData<GPSPermissionResult>()

    fun getPermissionResult(): LiveData<GPSPermissionResult> = permissionResult

    /**
     * Solicita el permiso de localización y publica el resultado.
     */
    fun requestGpsPermission() {
        viewModelScope.launch {
            // postValue delivers on the main thread from any thread, and if several posts come
            // before delivery, only the latest reaches observers.
            permissionResult.postValue(requestPermissionUseCase.requestPermission())
        }
    }

    /**
     * Verifica si ya se tienen los permisos de localización.
     *
     * @param activity [AppCompatActivity] a la cual asociar los permisos.
     */
    fun checkGeolocationPermission(activity: AppCompatActivity): Boolean =
        checkPermissionUseCase.checkPermissions(
            CheckGeolocationPermissionsUseCase.Params(activity)
        )
}
