package com.daldadex.iti.features.recharge.cellphone.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.cellphone.R

/**
 * Picks the number to recharge from the phone's contacts: asks for the contacts permission first
 * (PermissionContactFragment), then lists them (ContactsFragment). The chosen number goes back to
 * the caller under "CELL_PHONE".
 */
class ContactsActivity : BaseCoreActivity(R.layout.activity_contacts) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            show(if (hasContactsPermission()) ContactsFragment() else PermissionContactFragment.newInstance())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE && hasContactsPermission()) show(ContactsFragment())
    }

    private fun hasContactsPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.flContactsContainer, fragment).commitNow()
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 100
    }
}
