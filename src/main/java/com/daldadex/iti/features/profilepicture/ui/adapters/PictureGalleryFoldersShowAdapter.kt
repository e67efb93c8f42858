/*
 * Shows one row per folder model, loading its thumbnail with Glide and filling in its name and
 * item count, and passes the folder name of a tapped row to clickListener. onBindViewHolder sets
 * the click on the row layout, then ViewHolder.bind fills the views. Every view lookup is
 * nullable, so a layout without one of the ids just leaves that part unset.
 */
package com.daldadex.iti.features.profilepicture.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daldadex.iti.core.extensions.resetAccessibility
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.domain.model.ProfilePicturesFoldersModel

internal class PictureGalleryFoldersShowAdapter(
    private val listPicturesFoldersModel: List<ProfilePicturesFoldersModel>,
    private val clickListener: (String) -> Unit,
) : RecyclerView.Adapter<PictureGalleryFoldersShowAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_picture_folders, parent, false)
        )
    }

    override fun getItemCount(): Int = listPicturesFoldersModel.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.folderLayout?.apply {
            resetAccessibility()
            // Each bind replaces the earlier listener, so a recycled row reports the folder it was
            // last bound to.
            setOnClickListener {
                clickListener(listPicturesFoldersModel[position].folderName)
            }
        }
        holder.bind(listPicturesFoldersModel[position])
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val folderLayout: ConstraintLayout? = itemView.findViewById(R.id.cLFolder)
        private val previewImage: ImageView? = itemView.findViewById(R.id.ivFolderPreview)
        private val folderNameText: TextView? = itemView.findViewById(R.id.tvPicturesFolderName)
        private val folderSizeText: TextView? = itemView.findViewById(R.id.tvPicturesFolderSize)

        fun bind(profilePicturesFoldersModel: ProfilePicturesFoldersModel) {
            // Glide is tied to the ImageView itself and decodes the thumbnail as a bitmap; with no
            // preview view the load is skipped.
            previewImage?.let { safePreviewImage ->
                Glide.with(safePreviewImage)
                    .asBitmap()
                    .load(profilePicturesFoldersModel.folderThumbnail)
                    .into(safePreviewImage)
            }
            folderNameText?.text = profilePicturesFoldersModel.folderName
            folderSizeText?.apply {
                text = profilePicturesFoldersModel.folderCount.toString()
                // The spoken text adds a label after the number: a count of 12 is read as "12", a
                // space, then the profile_picture_show_all_folders_itens string, while the visible
                // text stays just "12".
                contentDescription = profilePicturesFoldersModel.folderCount
                    .toString()
                    .plus(" ")
                    .plus(itemView.context.getString(R.string.profile_picture_show_all_folders_itens))
            }
        }
    }
}
