package br.com.daldadex.sdk.auth_bio.ui.error

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import br.com.daldadex.sdk.auth_bio.databinding.ActivityCameraErrorBinding

// Inflates the camera error screen binding from the activity's layout inflater
class CameraErrorBindingFactory(private val activity: Activity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        val inflate = ActivityCameraErrorBinding.inflate(layoutInflater)
        return inflate
    }
}
