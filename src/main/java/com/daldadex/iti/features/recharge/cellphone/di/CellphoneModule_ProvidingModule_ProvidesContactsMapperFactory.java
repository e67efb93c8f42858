/*
 * Supplies ContactsMapper to Dagger by delegating to
 * CellphoneModule.ProvidingModule.provideContactsMapper, which takes no arguments. Each get calls
 * the module method again, so any sharing of the mapper depends on scoping outside this factory.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.features.recharge.cellphone.mapper.ContactsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CellphoneModule_ProvidingModule_ProvidesContactsMapperFactory implements Factory<ContactsMapper> {
  private CellphoneModule.ProvidingModule module;

  public CellphoneModule_ProvidingModule_ProvidesContactsMapperFactory(
      CellphoneModule.ProvidingModule module) {
    this.module = module;
  }

  public static CellphoneModule_ProvidingModule_ProvidesContactsMapperFactory create(
      CellphoneModule.ProvidingModule module) {
    return new CellphoneModule_ProvidingModule_ProvidesContactsMapperFactory(module);
  }

  @Override
  public ContactsMapper get() {
    return provideContactsMapper();
  }

  /**
   * Instance form of the static method below, bound to the module passed to the constructor.
   */
  public ContactsMapper provideContactsMapper() {
    return provideContactsMapper(module);
  }

  /**
   * A null from the module raises NullPointerException here instead of reaching the injected
   * class.
   */
  public static ContactsMapper provideContactsMapper(CellphoneModule.ProvidingModule instance) {
    return Preconditions.checkNotNull(instance.provideContactsMapper());
  }
}
