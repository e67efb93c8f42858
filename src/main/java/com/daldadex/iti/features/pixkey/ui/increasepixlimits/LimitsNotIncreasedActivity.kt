/*
 * Shows the limits-not-increased result layout, recolors the status bar and puts accessibility
 * focus on the request info text during creation. Back opens MyPixLimitsActivity and finishes this
 * screen, so back never returns to whatever launched it.
 */
package com.daldadex.iti.features.pixkey.ui.increasepixlimits

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity

class LimitsNotIncreasedActivity:
    BaseCoreActivity(
        layoutId = R.layout.activity_key_limits_not_increased
    ) {

    /**
     * The view is looked up lazily on first access, which happens in onCreate after super.onCreate
     * has run.
     */
    private val txtRequestInfo: TextView by lazy { findViewById(R.id.txtRequestInfo) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.white_off_F9F9F9)

        focusRequestInfo()
    }

    fun focusRequestInfo() {
        txtRequestInfo.requestAccessibilityFocus()
    }

    override fun onBackPressed() {
        startActivity(Intent(this, MyPixLimitsActivity::class.java))
        finish()
    }

}
