/*
 * Drives CaptureViewModel, made through its factory, and reads the states it posts to LiveData
 * after the main looper is idled. One test reviews a captured bitmap and checks which listener
 * callbacks ran and in what order. The other feeds focus and stability updates and reads back the
 * capture signal. The listener records only the automatic-picture and review-screen events; every
 * other callback is empty.
 */
package br.com.daldadex.sdk.android.imagecapture.capture.viewmodel

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModel
import br.com.daldadex.sdk.android.imagecapture.ImageCaptureEventsListener
import br.com.daldadex.sdk.android.imagecapture.LiveDataCallState
import br.com.daldadex.sdk.android.imagecapture.SdkSettings
import com.cyvaren.kmc.ken.engines.data.Image
import com.cyvaren.kmc.kui.uicontrols.ImgReviewEditCntrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CaptureViewModelTest {

    /**
     * Order matters: the review test expects the automatic event before the review event.
     */
    private val events = mutableListOf<String>()

    private val listener = object : ImageCaptureEventsListener {
        override fun onNegativeClicked() {}
        override fun onPositiveClicked() {}
        override fun onAutomaticTakePicture() { events += "automatic" }
        override fun onCameraInitializationFailed(message: String?) {}
        override fun onClickForceTakePicture() {}
        override fun onImageOutError(throwable: Throwable) {}
        override fun onImageProcessError(throwable: Throwable) {}
        override fun onImageReviewError(throwable: Throwable) {}
        override fun onSaveCapturedImage(image: Image) {}
        override fun onSaveCapturedImageError(throwable: Throwable) {}
        override fun onShowButtonTakePicure() {}
        override fun onShowCaptureScreen() {}
        override fun onShowReviewImageScreen() { events += "review" }
        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
    }

    /**
     * The factory's create is generic over ViewModel, so the class is cast to Class<ViewModel> and
     * the result cast back.
     */
    private fun viewModel(settings: SdkSettings): CaptureViewModel =
        CaptureViewModelFactory(settings, listener, 0).create(CaptureViewModel::class.java as Class<ViewModel>)
            as CaptureViewModel

    @Test
    fun `reviewing a captured image shows it and opens the review screen`() {
        // Automatic photo is switched on here; the events checked below include the
        // automatic-picture callback.
        val model = viewModel(SdkSettings(isAutomaticPhoto = true))
        val image = Image(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888))
        val review = ImgReviewEditCntrl(RuntimeEnvironment.getApplication())

        model.reviewImage(image, review)
        // The view model posts its states through the main looper, so idling it lets the posted
        // values and callbacks run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(image, review.image)
        assertEquals(listOf("automatic", "review"), events)
        // A successful review carries no data, so the state equals Success with null.
        assertEquals(LiveDataCallState.State.Success<Any>(null), model.reviewImageState.value)
    }

    @Test
    fun `the capture signal is on only while both focus and stability are`() {
        val model = viewModel(SdkSettings())
        // Each read idles the looper first, so it sees the last posted signal value.
        val signal = { shadowOf(Looper.getMainLooper()).idle(); (model.updateSignalState.value as LiveDataCallState.State.Success).data }

        // The signal stays false while either of the two inputs, 1 and 0, is false. Setting
        // 1=false and then 0=false both give false. Setting 1=true still leaves 0 false, and only
        // after 0=true does the signal read true.
        model.updateSignal(1, false)
        assertEquals(false, signal())
        model.updateSignal(0, false)
        assertEquals(false, signal())
        model.updateSignal(1, true)
        model.updateSignal(0, true)
        assertEquals(true, signal())
    }
}
