/*
 * Shows the iticons in a three-column grid and sends each tapped position to the injected view
 * model, which saves that iticon at once. The header's close button becomes a confirm check that
 * only ends the screen. viewModel is read inside onCreate, so it must already be injected when
 * super.onCreate returns.
 */
package com.daldadex.iti.features.profilepicture.ui

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.ui.accessibility.IconRecyclerViewAccessibilityDelegate
import com.daldadex.iti.features.profilepicture.ui.adapters.PictureIticonShowAdapter
import javax.inject.Inject

/**
 * Shows the iticons the user can take as profile picture; the one tapped is kept in the view
 * model and the check in the header returns to the previous screen.
 */
class ProfilePictureIticonsActivity :
    BaseProfilePictureActivity(R.layout.activity_profile_picture_iticons) {

    @Inject
    lateinit var viewModel: ProfilePictureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<HeaderSimpleView>(R.id.headerProfilePictureIticons)?.closeButton?.apply {
            text = context.getString(R.string.icon_check)
            contentDescription = getString(R.string.profile_picture_gallery_check)
            setOnClickListener {
                // No data goes back with the result, because setIticon already saved the choice
                // when the icon was tapped.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.rvProfilePictureIticons).apply {
            layoutManager = GridLayoutManager(context, ICONS_PER_ROW)
            setAccessibilityDelegateCompat(IconRecyclerViewAccessibilityDelegate(this))
            // The callback gets the tapped position, and setIticon uses it as an index into
            // getIticons(), so the adapter must list the icons in that same order.
            adapter = PictureIticonShowAdapter(
                viewModel.getIticons(),
                viewModel.getIticonDescriptions()
            ) { viewModel.setIticon(it) }
        }
    }

    private companion object {
        const val ICONS_PER_ROW = 3
    }
}
