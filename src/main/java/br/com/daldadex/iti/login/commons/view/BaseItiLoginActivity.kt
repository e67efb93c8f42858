/*
 * Base activity that inflates the layout given by its subclass and then calls initViews, so
 * subclasses can look up views that are already attached. It then locks the screen to portrait.
 */
package br.com.daldadex.iti.login.commons.view

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseItiLoginActivity(
    private val layoutId: Int
) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initViews()
        //Fixa a orientação da tela em retrato
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    abstract fun initViews()
}
