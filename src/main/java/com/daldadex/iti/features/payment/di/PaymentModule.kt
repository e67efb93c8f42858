/*
 * Each abstract method declares a subcomponent for one payment activity, and the listed modules
 * decide what that activity can inject. FeatureScope on the method scopes that subcomponent, so
 * FeatureScope providers in its modules build one instance per subcomponent. The two contact
 * activities share PaymentContactsModule, three screens include PixScheduleAdobeTrackerModule and
 * two include PaymentQrCodeModule. No instances are shared between them, because each activity
 * gets its own subcomponent.
 */
package com.daldadex.iti.features.payment.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorActivity
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity
import com.daldadex.iti.features.payment.presentation.contactpayment.SearchContactsActivity
import com.daldadex.iti.features.payment.presentation.contactschedule.ContactScheduleActivity
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity
import com.daldadex.iti.features.payment.presentation.qrcode.ChangePaymentScheduleActivity
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity
import com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemReceiptActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The payment screens dagger-android injects (PaymentModule_Bind* hold their injectors), each with
 * the modules its subcomponent builds in DaggerAppComponent.
 */
@Module
abstract class PaymentModule {

    /**
     * Includes the schedule tracker module besides CashOutErrorModule, so this screen can also
     * receive the scheduled Pix tracker.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [PixScheduleAdobeTrackerModule::class, CashOutErrorModule::class])
    abstract fun bindCashOutErrorActivity(): CashOutErrorActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PaymentQrCodeModule::class, PixScheduleAdobeTrackerModule::class])
    abstract fun bindChangePaymentScheduleActivity(): ChangePaymentScheduleActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [ContactsScheduleModule::class])
    abstract fun bindContactsScheduleActivity(): ContactScheduleActivity

    /**
     * The only internal bind; its subcomponent uses PixTimelineViewModule, whose FeatureScope
     * providers give one dialog, one flag and one view model per subcomponent.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [PixTimelineViewModule::class])
    internal abstract fun bindPixTimelineItemReceiptActivity(): PixTimelineItemReceiptActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PaymentQrCodeModule::class])
    abstract fun bindQrCodeDetailsActivity(): QrCodePixDetailsActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PixScheduleAdobeTrackerModule::class])
    abstract fun bindSuccessCancelScheduleActivity(): SuccessCancelScheduleActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [PaymentContactsModule::class])
    abstract fun bindpaymentContactActivity(): PaymentContactsActivity

    /**
     * Same module as PaymentContactsActivity, so both screens can receive the same kinds of
     * objects.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [PaymentContactsModule::class])
    abstract fun bindpaymentSearchContactActivity(): SearchContactsActivity
}
