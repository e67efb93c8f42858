package br.com.daldadex.iti.contratacao.utils

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** The accreditation screens: each sets its layout through this constructor. */
abstract class AccreditationBaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName()
    }

    /** Called once the screen is created; a screen that the journey resumes at records itself here. */
    open fun setScreenName() = Unit
}
