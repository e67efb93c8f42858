/*
 * Exposes the module's sendGift flag as a Boolean. provideSendGift returns the primitive and get()
 * autoboxes it, so no null check is needed.
 */
package br.com.daldadex.it.features.transfer.confirmation;

import dagger.internal.Factory;

public final class TransferConfirmationModule_ProvidesSendGiftFactory implements Factory<Boolean> {
  private TransferConfirmationModule module;

  @Override
  public Boolean get() {
    return provideSendGift(module);
  }

  public static boolean provideSendGift(TransferConfirmationModule instance) {
    return instance.sendGift();
  }
}
