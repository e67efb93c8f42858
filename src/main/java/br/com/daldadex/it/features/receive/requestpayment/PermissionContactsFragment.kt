package br.com.daldadex.it.features.receive.requestpayment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.it.R
import br.com.daldadex.it.utils.permission.PermissionListener
import com.daldadex.iti.core.base.BaseCoreFragment

/**
 * Asks for the contacts permission before the contacts to charge show; the host screen (a
 * [PermissionListener]) hears the answer and shows what it allows.
 */
class PermissionContactsFragment : BaseCoreFragment(R.layout.fragment_permission_contact, false) {

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        (activity as? PermissionListener)?.onPermissionResult(if (granted) PERMISSION_GRANTED else PERMISSION_DENIED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnAllowContactAccess).setOnClickListener {
            permissionRequest.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    companion object {
        const val PERMISSION_GRANTED = 1
        const val PERMISSION_DENIED = 0
    }
}
