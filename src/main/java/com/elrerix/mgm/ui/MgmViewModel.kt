/*
 * Exposes the content load to the screen as LiveData state. A successful use case result becomes a
 * success state, and any error becomes an error state carrying built-in fallback resources. The
 * subscription is added to the disposables inherited from BaseViewModel. The class also turns a
 * Base64 string into a Bitmap.
 */
package com.elrerix.mgm.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.base.BaseViewModel
import com.elrerix.mgm.R
import com.elrerix.mgm.data.model.OriginType
import com.elrerix.mgm.domain.model.MgmContentState
import com.elrerix.mgm.domain.model.MgmFallbackContentVO
import com.elrerix.mgm.domain.usecase.GetMgmContentUseCase

import javax.inject.Inject

class MgmViewModel @Inject constructor(
    private val mgmContentUseCase: GetMgmContentUseCase,
    val isMgmEnabled : Boolean
) : BaseViewModel() {

    private val contentLiveData = MutableLiveData<MgmContentState>()

    val contentState: LiveData<MgmContentState> = contentLiveData

    fun loadContent(originType : OriginType) {
        // postValue lets the callbacks deliver from any thread, since no scheduler is set here.
        val disposable = mgmContentUseCase.loadMgmContent(originType).subscribe(
            { response ->
                contentLiveData.postValue(MgmContentState.MgmContentSuccess(response.toContentVo()))
            },
            {
                contentLiveData.postValue(
                    MgmContentState.MgmContentError(
                        MgmFallbackContentVO(
                            shouldShowCloseButton = originType == OriginType.NPS,
                            headerTitle = R.string.default_mgm_header_title,
                            image = R.drawable.il_share,
                            title = R.string.default_mgm_title,
                            description = R.string.default_mgm_subtitle,
                            actionText = R.string.default_mgm_button,
                            sharedText = R.string.default_invite_friend_content,
                        )
                    )
                )
            }
        )
        disposables.add(disposable)
    }

    fun decodeImage(encodedImage : String) : Bitmap? {
        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException.
        val media = Base64.decode(encodedImage, 0)
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(media, 0, media.size)
    }
}
