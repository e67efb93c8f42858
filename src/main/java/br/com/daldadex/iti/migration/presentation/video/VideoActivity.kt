/*
 * Loads the URL from the intent into a web view through loadVideo, and shows full-screen video in
 * a separate frame layout.
 */
package br.com.daldadex.iti.migration.presentation.video

import br.com.daldadex.iti.migration.databinding.ItiMigrationActivityVideoBinding
import br.com.daldadex.iti.migration.extensions.loadVideo
import br.com.daldadex.iti.migration.utils.BaseActivity
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible

/** Plays the landing page's video (VIDEO_URL_PARAM) on a screen of its own. */
class VideoActivity : BaseActivity<ItiMigrationActivityVideoBinding>() {

    override fun getViewBinding() = ItiMigrationActivityVideoBinding.inflate(layoutInflater)

    override fun setUpContent() {
        val binding = binding ?: return
        binding.navHeader.setOnBackClick { finish() }
        // Without the extra, nothing is loaded and only the back button works. loadVideo's
        // full-screen view is added to the frame layout, which is shown on entry, then emptied and
        // hidden on exit.
        intent.getStringExtra("VIDEO_URL_PARAM")?.let { url ->
            binding.webView.loadVideo(
                url,
                onEnterFullScreen = { view ->
                    binding.frameLayout.addView(view)
                    binding.frameLayout.visible()
                },
                onExitFullScreen = {
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.gone()
                }
            )
        }
    }
}
