/*
 * Supplies a Mapper typed over PixQrCodeResponse and PaymentDTO by calling the no-argument
 * PaymentQrCodeModule.providePixQrCodeInstructionsMapper. The graph reaches it through create and
 * get, and callers holding a module can use the static method directly.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO;

import com.daldadex.iti.core.mapper.Mapper;
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentQrCodeModule_ProvidesPixQrCodeInstructionsMapperFactory implements Factory<Mapper<PixQrCodeResponse, PaymentDTO>> {
  private PaymentQrCodeModule module;

  public PaymentQrCodeModule_ProvidesPixQrCodeInstructionsMapperFactory(
      PaymentQrCodeModule module) {
    this.module = module;
  }

  public static PaymentQrCodeModule_ProvidesPixQrCodeInstructionsMapperFactory create(
      PaymentQrCodeModule module) {
    return new PaymentQrCodeModule_ProvidesPixQrCodeInstructionsMapperFactory(module);
  }

  @Override
  public Mapper<PixQrCodeResponse, PaymentDTO> get() {
    // The module method runs on every get. Any sharing of one mapper instance would have to come
    // from the module or from scoping outside this class.
    return providePixQrCodeInstructionsMapper(module);
  }

  public static Mapper<PixQrCodeResponse, PaymentDTO> providePixQrCodeInstructionsMapper(
      PaymentQrCodeModule instance) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePixQrCodeInstructionsMapper());
  }
}
