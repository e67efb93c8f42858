/*
 * Shows an error filled from an ItiGenericErrorParams extra and returns the user's choice as the
 * activity result. onCreate reads the params, sets the texts and the optional illustration, and
 * wires every button to finishWith, which records the result and closes the screen.
 */
package br.com.daldadex.it.error

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.R
import br.com.daldadex.iti.routes.data.ItiGenericErrorParams

/**
 * The generic error the modularized features open (ItiV4Routes registers it for result; the
 * prepaid routes launch it): shows the [ItiGenericErrorParams] it is given under its class name.
 * The primary button answers RESULT_OK, the secondary, close and back buttons RESULT_CANCELED.
 */
class ModularizationGenericErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modularization_generic_error)
        // The extra's key is the params class's fully qualified name. Without the extra the screen
        // finishes before setting a result, so the caller gets the default RESULT_CANCELED.
        val params = intent.getParcelableExtra<ItiGenericErrorParams>(ItiGenericErrorParams::class.java.name)
            ?: run { finish(); return }
        findViewById<TextView>(R.id.tvModularizationErrorTitle).text = params.title
        findViewById<TextView>(R.id.tvModularizationErrorDescription).text = params.description
        // A null illustrationResId leaves whatever image the layout already shows.
        params.illustrationResId?.let { findViewById<ImageView>(R.id.ivModularizationErrorIllustration).setImageResource(it) }
        bindButton(findViewById(R.id.btModularizationErrorPrimary), params.primaryButton, Activity.RESULT_OK)
        bindButton(findViewById(R.id.btModularizationErrorSecondary), params.secondaryButton, Activity.RESULT_CANCELED)
        findViewById<View>(R.id.btModularizationErrorClose).apply {
            visibility = if (params.showCloseButton) View.VISIBLE else View.GONE
            setOnClickListener { finishWith(Activity.RESULT_CANCELED) }
        }
        findViewById<View>(R.id.btModularizationErrorBack).apply {
            visibility = if (params.showBackButton) View.VISIBLE else View.GONE
            setOnClickListener { finishWith(Activity.RESULT_CANCELED) }
        }
    }

    private fun bindButton(button: Button, text: String?, result: Int) {
        // A null or empty label hides the button; for example, a null secondaryButton leaves only
        // the primary visible. The text and the listener are still set on the hidden view.
        button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.text = text
        button.setOnClickListener { finishWith(result) }
    }

    /**
     * setResult runs before finish so the result is in place when the screen closes.
     */
    private fun finishWith(result: Int) {
        setResult(result)
        finish()
    }
}
