package br.com.daldadex.iti.contratacao.presentation.features.analysis

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.contratacao.R
import com.elrerix.itibutton.ItiButton

/** Tells the web proposal goes to analysis; its button answers RESULT_OK, back cancels. */
class AccreditationAnalysisActivity : AppCompatActivity(R.layout.activity_accreditation_analysis) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ItiButton>(R.id.bt_accreditation_analysis_continue).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
