package com.daldadex.iti.features.singleinstallment

import android.app.Application
import android.content.Intent
import android.widget.Button
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule
import com.daldadex.iti.features.singleinstallment.di.SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity_MembersInjector
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity_MembersInjector
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Injects the two screens as the app component's single-installment subcomponents do. */
class SingleInstallmentTestApplication : Application(), HasAndroidInjector {
    override fun androidInjector() = AndroidInjector<Any> { activity ->
        val tracker = SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory
            .create(SingleInstallmentModule.ProvidingModule()).createSingleInstallmentAdobeTracker()
        when (activity) {
            is SingleInstallmentIntroActivity -> SingleInstallmentIntroActivity_MembersInjector.injectTracker(activity, tracker)
            is SingleInstallmentSurveyActivity -> SingleInstallmentSurveyActivity_MembersInjector.injectTracker(activity, tracker)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SingleInstallmentTestApplication::class)
class SingleInstallmentScreensTest {

    @Test
    fun `the intro's continue button opens the survey screen once its bounce ends`() {
        val intro = Robolectric.buildActivity(SingleInstallmentIntroActivity::class.java).setup().get()
        val button = intro.findViewById<Button>(R.id.btnContinueToSurvey)

        button.performClick()
        assertEquals(null, shadowOf(intro).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        val next = shadowOf(intro).nextStartedActivity
        assertEquals(SingleInstallmentSurveyActivity::class.java.name, next.component?.className)
        assertTrue(!intro.isFinishing)
    }

    @Test
    fun `the survey button opens the survey address in the browser`() {
        val survey = Robolectric.buildActivity(SingleInstallmentSurveyActivity::class.java).setup().get()

        survey.findViewById<Button>(R.id.btnSurvey).performClick()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        val next = shadowOf(survey).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(survey.getString(R.string.survey_website_url), next.dataString)
    }

    @Test
    fun `back from the survey leaves the screen`() {
        val survey = Robolectric.buildActivity(SingleInstallmentSurveyActivity::class.java).setup().get()

        survey.onBackPressed()

        assertTrue(survey.isFinishing)
    }
}
