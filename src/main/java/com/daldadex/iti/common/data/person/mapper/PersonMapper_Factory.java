/*
 * Supplies PersonMapper for injection. The factory is a single instance held in InstanceHolder,
 * while every get call returns a new PersonMapper, so nothing is cached here.
 */
package com.daldadex.iti.common.data.person.mapper;

import dagger.internal.Factory;

public final class PersonMapper_Factory implements Factory<PersonMapper> {
  @Override
  public PersonMapper get() {
    return newInstance();
  }

  public static PersonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonMapper newInstance() {
    return new PersonMapper();
  }

  static final class InstanceHolder {
    private static final PersonMapper_Factory INSTANCE = new PersonMapper_Factory();

    private InstanceHolder() {
    }
  }
}
