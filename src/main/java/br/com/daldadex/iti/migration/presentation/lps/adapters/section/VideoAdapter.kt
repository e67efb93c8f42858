/*
 * Renders a one-item RecyclerView section that shows a video. onCreateViewHolder inflates the
 * layout, and onBindViewHolder hands the adapter's single LpsVideoSectionVO to the holder, whose
 * bind sets the background, image, title and web view. The web view loads the URL through
 * loadVideo with the fullscreen callbacks, or is hidden when there is no URL. Exceptions in either
 * branch are logged to Crashlytics rather than propagated. When accessibility is enabled, an
 * overlay view takes focus and forwards clicks to showVideoListener, and the web view is removed
 * from accessibility.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationIncludeVideoSectionBinding
import br.com.daldadex.iti.migration.domain.vo.LpsVideoSectionVO
import br.com.daldadex.iti.migration.extensions.getDrawableOrNull
import br.com.daldadex.iti.migration.extensions.loadVideo
import br.com.daldadex.iti.sdk.itiktxcore.crashlytics.CrashlyticsExtension
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.daldadex.ids.components.extension.getColorFromAttr
import com.daldadex.ids.components.extension.gone

class VideoAdapter(
    private val data: LpsVideoSectionVO,
    private val isWhiteColor: Boolean,
    private val onEnterFullScreenListener: ((View) -> Unit)?,
    private val onExitFullScreenListener: (() -> Unit)?,
    private val showVideoListener: ((String) -> Unit)?
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    inner class VideoViewHolder(private val binding: ItiMigrationIncludeVideoSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vo: LpsVideoSectionVO) {
            applyBackground()
            // The image is set only when the drawable resolves; otherwise the image view keeps
            // whatever it already shows.
            binding.root.context.getDrawableOrNull(vo.image)?.let { drawable ->
                binding.imageView
                    .setImageDrawable(drawable)
            }
            binding.text.text = vo.title
            // itemView is binding.root, since the holder is built on it, so this is the same
            // context used above.
            bindWebView(binding, vo.videoUrl, itemView.context)
        }

        private fun applyBackground() {
            // isWhiteColor set to true picks the base background color; false picks the variant
            // background.
            if (!isWhiteColor) {
                binding.root.setBackgroundColor(
                    binding.root.context.getColorFromAttr(R.attr.ids_color_bg_variant_01)
                )
            } else {
                binding.root.setBackgroundColor(
                    binding.root.context.getColorFromAttr(R.attr.ids_color_bg_base)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItiMigrationIncludeVideoSectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Position is ignored because getItemCount returns 1, so every bind uses the same data.
        holder.bind(data)
    }

    // The section always holds a single video
    override fun getItemCount(): Int {
        return 1
    }

    private fun bindWebView(
        binding: ItiMigrationIncludeVideoSectionBinding,
        videoUrl: String?,
        context: Context
    ) {
        // A null URL skips loading and hides the web view rather than leaving it empty.
        if (videoUrl != null) {
            try {
                binding.itiMigrationVideoSectionWebView.loadVideo(
                    videoUrl,
                    onEnterFullScreenListener,
                    onExitFullScreenListener,
                )
                // This call sits inside the try after loadVideo, so if loadVideo throws,
                // accessibility setup is skipped too.
                setupAccessibility(
                    binding = binding,
                    context = context,
                    videoUrl = videoUrl
                )
            } catch (e: Exception) {
                CrashlyticsExtension.log(
                    message = "Migração - Landing Page - Vídeo"
                )
            }
        } else {
            try {
                binding.itiMigrationVideoSectionWebView.gone()
            } catch (e: Exception) {
                CrashlyticsExtension.log(
                    message = "Migração - Landing Page - Vídeo"
                )
            }
        }

    }

    private fun setupAccessibility(
        binding: ItiMigrationIncludeVideoSectionBinding,
        context: Context,
        videoUrl: String
    ) {
        // Without accessibility enabled, sectionView is left as inflated and showVideoListener is
        // never attached.
        if (!context.isAccessibilityEnabled()) {
            return
        }

        with(binding.sectionView) {
            visible()

            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = context.getString(
                R.string.iti_migration_video_about_migration
            )

            applyAccessibility()

            setOnClickListener {
                showVideoListener?.invoke(videoUrl)
            }
        }

        // Hiding the web view from accessibility services leaves sectionView as the single
        // accessible target for the video.
        binding
            .itiMigrationVideoSectionWebView
            .importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
