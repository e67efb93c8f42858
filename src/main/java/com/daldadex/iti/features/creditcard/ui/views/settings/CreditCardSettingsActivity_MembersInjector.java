/*
 * Populates the eight injectable fields of CreditCardSettingsActivity: a tracker, a router, a
 * route table, a view model, a calendar reminder and three boolean feature flags. The constructor
 * keeps one Provider per field. injectMembers resolves them in declaration order and hands each
 * result to a public static setter. Each setter assigns the activity's field directly, so those
 * fields cannot be private.
 */
package com.daldadex.iti.features.creditcard.ui.views.settings;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.settings.CreditCardSettingsViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class CreditCardSettingsActivity_MembersInjector implements MembersInjector<CreditCardSettingsActivity> {
  @Override
  public void injectMembers(CreditCardSettingsActivity instance) {
    injectTracker(instance, tracker.get());
    injectRouter(instance, router.get());
    injectCreditCardRoutes(instance, creditCardRoutes.get());
    injectViewModel(instance, viewModel.get());
    injectCalendarReminder(instance, calendarReminder.get());
    // The three flags arrive as Boolean and are unboxed when passed to the boolean setters. A
    // provider returning null throws NullPointerException at this point, leaving this flag and the
    // later ones unset.
    injectToggleReissue(instance, toggleReissue.get());
    injectTogglePhysicalCardBlock(instance, togglePhysicalCardBlock.get());
    injectTogglePhysicalCardNfc(instance, togglePhysicalCardNfc.get());
  }

  public static void injectTracker(
          CreditCardSettingsActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(
          CreditCardSettingsActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectCreditCardRoutes(
          CreditCardSettingsActivity instance, CreditCardRoutes creditCardRoutes) {
    instance.creditCardRoutes = creditCardRoutes;
  }

  public static void injectViewModel(
          CreditCardSettingsActivity instance, CreditCardSettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCalendarReminder(
          CreditCardSettingsActivity instance, CalendarReminder calendarReminder) {
    instance.calendarReminder = calendarReminder;
  }

  @Named("feat_creditcard_reissue_card_android")
  public static void injectToggleReissue(
          CreditCardSettingsActivity instance, boolean toggleReissue) {
    instance.toggleReissue = toggleReissue;
  }

  /**
   * Carries its own qualifier. Exchanging names between these setters would silently cross two
   * flags instead of failing to compile.
   */
  @Named("feat_creditcard_physical_card_block_unblock_android")
  public static void injectTogglePhysicalCardBlock(
          CreditCardSettingsActivity instance, boolean togglePhysicalCardBlock) {
    instance.togglePhysicalCardBlock = togglePhysicalCardBlock;
  }

  /**
   * Last flag injected, so it stays unset if either earlier flag provider throws.
   */
  @Named("feat_creditcard_physical_nfc_android")
  public static void injectTogglePhysicalCardNfc(
          CreditCardSettingsActivity instance, boolean togglePhysicalCardNfc) {
    instance.togglePhysicalCardNfc = togglePhysicalCardNfc;
  }

  private final Provider<CreditCardAdobeTracker> tracker;

  private final Provider<ModularizationRouter> router;

  private final Provider<CreditCardRoutes> creditCardRoutes;

  private final Provider<CreditCardSettingsViewModel> viewModel;

  private final Provider<CalendarReminder> calendarReminder;

  private final Provider<Boolean> toggleReissue;

  private final Provider<Boolean> togglePhysicalCardBlock;

  private final Provider<Boolean> togglePhysicalCardNfc;

  /**
   * Parameter position is all that links each Provider<Boolean> to its flag. Passing the reissue,
   * block and NFC providers in a different order still compiles but wires the wrong values.
   */
  public CreditCardSettingsActivity_MembersInjector(Provider<CreditCardAdobeTracker> tracker, Provider<ModularizationRouter> router, Provider<CreditCardRoutes> creditCardRoutes, Provider<CreditCardSettingsViewModel> viewModel, Provider<CalendarReminder> calendarReminder, Provider<Boolean> toggleReissue, Provider<Boolean> togglePhysicalCardBlock, Provider<Boolean> togglePhysicalCardNfc) {
    this.tracker = tracker;
    this.router = router;
    this.creditCardRoutes = creditCardRoutes;
    this.viewModel = viewModel;
    this.calendarReminder = calendarReminder;
    this.toggleReissue = toggleReissue;
    this.togglePhysicalCardBlock = togglePhysicalCardBlock;
    this.togglePhysicalCardNfc = togglePhysicalCardNfc;
  }
}
