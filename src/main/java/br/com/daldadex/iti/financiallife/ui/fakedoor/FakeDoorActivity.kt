/*
 * Shows a "coming soon" screen that tracks an analytics state on creation and, when the launching
 * intent sets the fake_door_type extra, reveals a notify button. Tapping that button tracks an
 * action, asks the view model to schedule a notification and puts the button into loading. The
 * activity observes the view model's state: success opens the confirmation route, while either
 * error state stops the loading and hands the screen to ErrorHandler along with the result
 * launcher wrapper. When the error flow returns the fake-door request code, onResult repeats the
 * request. Back presses and destruction cancel the view model's jobs.
 */
package br.com.daldadex.iti.financiallife.ui.fakedoor

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.FakeDoorAdobeTracker
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.state.FakeDoorState
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import br.com.daldadex.iti.financiallife.routes.OpenRoutesActivity
import br.com.daldadex.iti.financiallife.ui.error.ErrorHandler
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapperImpl
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onClick
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocusable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.core.extensions.setAccessibilityRole
import com.elrerix.icon.ItiIcon
import com.elrerix.itiloadingbutton.ItiLoadingButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class FakeDoorActivity : BaseInjectActivity(),
    ActivityResultLauncherWrapper.OnActivityResultListener {

    val viewModel: FakeDoorViewModel by viewModel()
    /**
     * Views are looked up lazily, so none of them may be touched before setContentView runs in
     * onCreate.
     */
    private val btnClose: ItiIcon by lazy {
        findViewById(R.id.fl_fake_door_btn_error_close)
    }
    private val buttonNotifyContainer: LinearLayout by lazy {
        findViewById(R.id.fl_fake_door_button_notify_container)
    }
    private val buttonNotify: ItiLoadingButton by lazy { findViewById(R.id.fl_fake_door_button_notify) }
    private val fakeDoorChip: LinearLayout by lazy {
        findViewById(R.id.fl_fake_door_chip_container)
    }
    private val fakeDoorComingSoonTitle: TextView by lazy {
        findViewById(R.id.fl_fake_door_coming_soon_title)
    }
    /**
     * Registered in onCreate and unregistered in onDestroy; ErrorHandler gets this wrapper, so
     * results from the error flow come back through onResult.
     */
    val activityResultWrapper = ActivityResultLauncherWrapperImpl()
    private val errorHandler = ErrorHandler()
    private val financialLifeExternalRoutes: FinancialLifeExternalRoutes by inject()
    private val analytics: ItauAnalytics by lazy { itauAnalytics(this) as ItauAnalytics }
    companion object {}
    private val state: State = FakeDoorAdobeTracker.creatorState
    val action: Action = FakeDoorAdobeTracker.creatorStateA

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fl_fake_door_coming_soon)
        // The screen state is tracked once per onCreate, so it is tracked again after a
        // recreation.
        analytics.track(state)
        initView()
        observeFakeDoorScheduleNotify()
        activityResultWrapper.register(this, this)
    }

    override fun onDestroy() {
        viewModel.cancelJobs()
        activityResultWrapper.unregister()
        super.onDestroy()
    }

    override fun onBackPressed() {
        viewModel.cancelJobs()
        super.onBackPressed()
    }

    private fun initView() {
        this.setStatusBarColor(R.color.fl_pink_FFE0F0, true)

        btnClose.run {
            setAppearance(
                resources.getString(R.string.fl_icon_close),
                false,
                R.dimen.fl_size_24_sp,
                R.color.fl_c_dark_gray
            )
            setAccessibilityRole(role = "android.widget.Button")
            // The close icon goes through onBackPressed, so it also cancels the view model's jobs
            // before finishing.
            onClick {
                onBackPressed()
            }
        }

        // The comparison with true covers a null intent; without the extra, no click handler is
        // attached to the notify button.
        if ((intent?.getBooleanExtra("fake_door_type", false)) == true) {
            showNotifySchedule()
        }
        fakeDoorChip.setAccessibilityFocusable()
        fakeDoorComingSoonTitle.setAccessibilityFocusable()
    }

    private fun showNotifySchedule() {
        buttonNotifyContainer.show()
        buttonNotify.onClick {
            analytics.track(action)
            viewModel.fetchFakeDoorScheduleNotify()
            // Loading is cleared only by the error branches; on success it stays set while the
            // confirmation route opens.
            setButtonLoading(true)
        }
    }

    private fun setButtonLoading(loading: Boolean) {
        buttonNotify.setLoading(loading)
    }

    private fun observeFakeDoorScheduleNotify() {

        viewModel.state.observeNonNull(this) {
            // Only these three FakeDoorState types are handled; any other emitted state leaves the
            // screen unchanged.
            when (it) {
                is FakeDoorState.FakeDoorSuccess -> {
                    with(OpenRoutesActivity) { this@FakeDoorActivity.openFakeDoorConfirmNotification() }
                }
                is FakeDoorState.FakeDoorError -> {
                    setButtonLoading(false)
                    errorHandler.handle(
                        this,
                        FakeDoorState.FakeDoorError,
                        activityResultWrapper
                    )
                }
                is FakeDoorState.FakeDoorNetWorkError -> {
                    setButtonLoading(false)
                    errorHandler.handle(
                        this,
                        FakeDoorState.FakeDoorNetWorkError,
                        activityResultWrapper
                    )
                }
            }
        }
    }

    override fun onResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the fake-door error code triggers a retry, which repeats the button's request
            // without tracking the action again; other codes are ignored.
            RequestErrorCodeEnum.VF_RESULT_CODE_ON_ERROR_FAKE_DOOR.key -> {
                viewModel.fetchFakeDoorScheduleNotify()
                setButtonLoading(true)
            }
        }
    }
}
