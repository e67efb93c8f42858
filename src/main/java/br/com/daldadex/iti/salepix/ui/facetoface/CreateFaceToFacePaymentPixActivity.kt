/*
 * Drives the face-to-face pix screen around one FaceToFaceSalePix shared with the view model.
 * onCreate tracks the page, sets the header, subscribes to the toggle and the link, wires the
 * button and only then asks for the toggle. A successful toggle picks the key; a tap generates the
 * sale, whose QR code then appears. Either failure writes the same error text into the key field.
 */
package br.com.daldadex.iti.salepix.ui.facetoface

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.facetoface.review.SalePixFaceToFaceReviewAnalyticsTag
import br.com.daldadex.iti.salepix.di.SalePixKoinComponent
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix
import br.com.daldadex.iti.salepix.domain.models.Resource
import br.com.daldadex.iti.salepix.extensions.decodeScaledBitmap
import br.com.daldadex.iti.salepix.extensions.setupHeaderView
import br.com.daldadex.iti.salepix.extensions.trackAction
import br.com.daldadex.iti.salepix.extensions.trackPageState
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.salepix.ui.facetoface.saleflow.review.SalePixFaceToFaceReviewViewModel
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.itibutton.ItiButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.inject

/**
 * The face-to-face sale by pix: asks whether the service is on with the user's keys, shows the
 * first usable key and, on the button, generates the sale and shows its QR code.
 */
class CreateFaceToFacePaymentPixActivity :
    BaseComponentCoreActivity(R.layout.activity_create_face_to_face_payment_pix), SalePixKoinComponent {

    /**
     * Lazy, so each findViewById runs on first use inside onCreate after super.onCreate, never
     * while the activity is constructed.
     */
    private val tvPixKey by lazy<TextView> { findViewById(R.id.tvPixKey) }
    private val ivQrCode by lazy<ImageView> { findViewById(R.id.ivQrCode) }
    private val btnNext by lazy<ItiButton> { findViewById(R.id.btnNext) }
    private val externalRoutes by inject<SalePixExternalRoutes>()
    private val analyticsTag by inject<SalePixFaceToFaceReviewAnalyticsTag>()
    private val viewModel: SalePixFaceToFaceReviewViewModel by viewModel()
    /**
     * Created once per activity; the same object goes to both view-model calls and is edited in
     * place by the toggle observer.
     */
    private val faceToFaceSalePix = FaceToFaceSalePix()

    /**
     * Picks SalePixKoinComponent's getKoin, so inject and viewModel here resolve from that
     * component.
     */
    override fun getKoin(): Koin = super<SalePixKoinComponent>.getKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackPageState(analyticsTag.state)
        setupHeaderView(tag = analyticsTag, routes = externalRoutes)

        viewModel.serviceToggle.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Select before reading: the key text and the button state both depend on the
                    // key chosen here.
                    faceToFaceSalePix.selectFirstEnabledPixKey()
                    tvPixKey.text = faceToFaceSalePix.describeSelectedPixKey()
                    // Without a selected key the button stays disabled, so no sale can be
                    // requested.
                    btnNext.isEnabled = faceToFaceSalePix.selectedPixKey != null
                }
                Resource.Status.ERROR -> tvPixKey.setText(R.string.sale_pix_face_to_face_review_error)
                Resource.Status.LOADING -> Unit
            }
        }
        viewModel.getLink().observe(this) { resource ->
            when (resource.status) {
                // Any step of this chain may be null; if one is, nothing happens and the QR code
                // view keeps its previous state.
                Resource.Status.SUCCESS -> resource.data?.getSale()?.getQrCode()?.getImage()?.let { image ->
                    ivQrCode.setImageBitmap(image.decodeScaledBitmap(QR_CODE_WIDTH_SCALE, this))
                    ivQrCode.show()
                }
                Resource.Status.ERROR -> tvPixKey.setText(R.string.sale_pix_face_to_face_review_error)
                Resource.Status.LOADING -> Unit
            }
        }
        // Each tap tracks the action and requests a sale from the current state of the shared
        // object.
        btnNext.setOnClickListener {
            trackAction(analyticsTag.nextPageAction)
            viewModel.generateFaceToFaceSalePix(faceToFaceSalePix)
        }
        viewModel.fetchFaceToFaceServiceToggle(faceToFaceSalePix)
    }

    private companion object {
        const val QR_CODE_WIDTH_SCALE = 0.6
    }
}
