/*
 * Shows a screen saying a feature is unavailable, using the layout passed to the base activity.
 * Its only action is the close icon, which ends the activity.
 */
package br.com.daldadex.iti.deleteaccount.presentation.error

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTextAccessibility
import com.elrerix.icon.ItiIcon

class DisabledFeatureActivity : BaseComponentCoreActivity(
    layoutId = R.layout.da_activity_disabled_feature
), DeleteAccountKoinComponent  {

    /**
     * Each view is looked up on first use, which happens in onCreate after super.onCreate. The
     * base class therefore gets to set up the layout before any view is read.
     */
    private val closeIcon: ItiIcon by lazy { findViewById(R.id.iiClose) }
    private val titleView: TextView by lazy { findViewById(R.id.tvTitle) }
    private val descriptionView: TextView by lazy { findViewById(R.id.tvDescription) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onExit wires the close action and applies accessibility to the icon and both texts. It
        // runs once each time the activity is created.
        onExit()
    }

    private fun onExit(){
        closeIcon.setOnClickListener { finish() }
        setAccessibility()
    }

    private fun setAccessibility() {
        closeIcon.setButtonAccessibility()
        titleView.setTextAccessibility()
        descriptionView.setTextAccessibility()
    }

}
