/*
 * Shows the terms and conditions and shares them as a PDF. A tap on share asks the view model to
 * create the file. When its file state turns to StateSuccess, the file is turned into a content
 * URI through FileProvider and offered in a chooser; loading and failure states are ignored here.
 */
package br.com.daldadex.iti.reinsertion.ui.termsandconditions

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.content.FileProvider
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.util.extensions.observeData
import com.elrerix.headerview.ItiHeaderView
import java.io.File
import org.koin.core.component.inject

/**
 * The terms and conditions of the agreement; sharing saves them as a PDF file and shares it through
 * ReinsertionFileProvider.
 */
class TermsAndConditionsActivity : BaseReinsertionCoreActivity(R.layout.activity_terms_and_conditions) {

    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.header_view_terms_and_conditions) }
    private val shareButton by lazy { findViewById<Button>(R.id.button_terms_and_conditions_share) }
    private val viewModel: TermsAndConditionsViewModel by inject()
    private val tracker: ReinsertionTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerView.setOnIconLeftClickListener { onBackPressed() }
        shareButton.setOnClickListener { viewModel.createFile() }
        viewModel.file.observeData(this) { state -> if (state is StateSuccess) share(state.data) }
        tracker.showTermsAndConditions()
    }

    private fun share(file: File) {
        // The authority is the package name plus the suffix and must match a FileProvider declared
        // for this app, otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName$AUTHORITY_SUFFIX", file)
        // The read grant lets the app the user picks open the URI without access to the file path
        // itself.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    private companion object {
        const val AUTHORITY_SUFFIX = ".reinsertion.fileprovider"
    }
}
