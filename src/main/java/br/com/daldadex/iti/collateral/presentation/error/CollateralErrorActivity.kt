/*
 * Reads an ErrorType from the launching intent, binds its title and the retry button's visibility,
 * and hands the user's choice back as the activity result before finishing. Only an opener that
 * started it for a result receives either code.
 */
package br.com.daldadex.iti.collateral.presentation.error

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.collateral.R

/**
 * The collateral's error screen: shows the "extra_error" type and answers result code 10 when the
 * user asks to try again, RESULT_CANCELED when they close it.
 */
class CollateralErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_error)
        // A missing extra, or one of another type, falls back to UNEXPECTED, whose canRetry of
        // false hides the retry button.
        val error = intent?.getSerializableExtra("extra_error") as? ErrorType ?: ErrorType.UNEXPECTED

        findViewById<TextView>(R.id.txt_collateral_error_title).setText(error.title)
        findViewById<Button>(R.id.btn_collateral_error_retry).apply {
            visibility = if (error.canRetry) View.VISIBLE else View.GONE
            setOnClickListener {
                setResult(RESULT_RETRY)
                finish()
            }
        }
        findViewById<Button>(R.id.btn_collateral_error_close).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        /**
         * 10 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the opener can tell a retry
         * apart.
         */
        const val RESULT_RETRY = 10
    }
}
