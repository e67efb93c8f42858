/*
 * Shows gallery pictures as thumbnails. On tap it hands the item's fullsizePicture to onItemClick
 * and announces the picture as selected for accessibility. The items and the callback are held in
 * lateinit fields that getItemCount, bind and the click handler read.
 */
package com.daldadex.iti.features.profilepicture.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.domain.model.ProfilePictureGalleryModel

internal class PictureGalleryShowAdapter : RecyclerView.Adapter<PictureGalleryShowAdapter.ViewHolder>() {

    private lateinit var onItemClick: (String) -> Unit
    private lateinit var pictureItems: List<ProfilePictureGalleryModel>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_pictures_gallery, parent, false)
        )
    }

    override fun getItemCount(): Int = pictureItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pictureItems[position])
        // Each bind sets a new click listener, replacing the one left from the row's earlier
        // position.
        holder.pictureImage?.let { safeImage ->
            safeImage.setOnClickListener {
                onItemClick(pictureItems[position].fullsizePicture)
                // This selected suffix lasts only until the row is bound again, because bind
                // resets the description to the plain pictureDescription.
                safeImage.contentDescription =
                    pictureItems[position].pictureDescription
                        .plus(" ")
                        .plus(safeImage.context.getString(R.string.iticon_selected_for_accessibility))
                // TYPE_ANNOUNCEMENT makes screen readers speak the updated description right after
                // the tap.
                safeImage.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }
        }
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pictureImage: ImageView? = itemView.findViewById(R.id.ivProfilePictureGallery)

        fun bind(profilePictureGalleryModel: ProfilePictureGalleryModel) {
            pictureImage?.let { safeItem ->
                safeItem.contentDescription = profilePictureGalleryModel.pictureDescription
                // Glide uses the item's context, and the thumbnail fades in over a 400 ms
                // cross-fade.
                Glide.with(itemView.context)
                    .load(profilePictureGalleryModel.pictureThumbnail)
                    .transition(DrawableTransitionOptions.withCrossFade().crossFade(400))
                    .into(safeItem)
            }
        }
    }
}
