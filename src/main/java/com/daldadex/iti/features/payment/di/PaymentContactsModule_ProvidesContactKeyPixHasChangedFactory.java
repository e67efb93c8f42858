/*
 * Supplies ContactKeyPixHasChanged objects from
 * PaymentContactsModule.providesContactKeyPixHasChanged. That method takes no dependencies, so the
 * factory holds only the module. get() delegates to the static provide method, whose parameter is
 * the module instance.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.presentation.contactpayment.dialogs.ContactKeyPixHasChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvidesContactKeyPixHasChangedFactory implements Factory<ContactKeyPixHasChanged> {
  private PaymentContactsModule module;

  public PaymentContactsModule_ProvidesContactKeyPixHasChangedFactory(
      PaymentContactsModule module) {
    this.module = module;
  }

  public static PaymentContactsModule_ProvidesContactKeyPixHasChangedFactory create(
      PaymentContactsModule module) {
    return new PaymentContactsModule_ProvidesContactKeyPixHasChangedFactory(module);
  }

  @Override
  public ContactKeyPixHasChanged get() {
    return provideContactKeyPixHasChanged(module);
  }

  public static ContactKeyPixHasChanged provideContactKeyPixHasChanged(
      PaymentContactsModule instance) {
    // A null from the module method raises NullPointerException. Any other value is returned
    // without caching.
    return Preconditions.checkNotNullFromProvides(instance.providesContactKeyPixHasChanged());
  }
}
