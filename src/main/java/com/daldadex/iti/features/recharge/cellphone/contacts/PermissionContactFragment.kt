/*
 * Shows a screen that asks the user to allow contact access, records analytics for the screen and
 * for the allow tap, and then asks the system for READ_CONTACTS. onCreateView inflates the layout
 * and wires the button, and onViewCreated afterwards sets accessibility text on the title and
 * subtitle of that same inflated view.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.setAccessibilityText
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.RechargeAdobeTracker

/**
 * A simple [Fragment] subclass.
 * Use the [PermissionContactFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PermissionContactFragment : BaseCoreFragment(), RechargeAdobeTracker {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The screen view is tracked each time the view is created, including when the fragment
        // comes back from the back stack.
        trackScreenView()

        val view = inflater.inflate(R.layout.fragment_permission_contact, container, false)

        val btnAllowContactAccess = view.findViewById<Button>(R.id.btnAllowContactAccess)
        btnAllowContactAccess.run {
            setOnClickListener { onAllowButtonClick() }
        }
        return view
    }

    private fun onAllowButtonClick() {
        trackAllowClick()
        // The request goes through the host activity with request code 100, so the grant or denial
        // arrives in that activity's result callback, not in this fragment.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.READ_CONTACTS),
            100
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindAccessTexts(view)
    }

    private fun bindAccessTexts(view: View) {
        val tvAccessTitle = view.findViewById<TextView>(R.id.tvAccessTitle)
        val placeholderAccessTitle = getString(R.string.contacts_access)
        tvAccessTitle.setAccessibilityText(placeholderAccessTitle)

        val tvAccessSubTitle = view.findViewById<TextView>(R.id.tvAccessSubTitle)
        val placeholderAccessSubtitle = getString(R.string.contact_recharge)
        tvAccessSubTitle.setAccessibilityText(placeholderAccessSubtitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Holds the instance most recently built by newInstance, and reading it before any
         * newInstance call throws UninitializedPropertyAccessException.
         */
        lateinit var fragment: PermissionContactFragment

        fun newInstance(): PermissionContactFragment {
            fragment = PermissionContactFragment()
            return fragment
        }
    }
}
