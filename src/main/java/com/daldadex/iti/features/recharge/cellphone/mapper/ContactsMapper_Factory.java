/*
 * Supplies ContactsMapper objects to the injector: get() delegates to the static
 * newContactsMapper, which calls the no-argument constructor, so every request yields a new
 * mapper.
 */
package com.daldadex.iti.features.recharge.cellphone.mapper;

import dagger.internal.Factory;

public final class ContactsMapper_Factory implements Factory<ContactsMapper> {
  @Override
  public ContactsMapper get() {
    return newContactsMapper();
  }

  public static ContactsMapper newContactsMapper() {
    return new ContactsMapper();
  }

  static final class InstanceHolder {
    private static final ContactsMapper_Factory INSTANCE = new ContactsMapper_Factory();

    private InstanceHolder() {
    }
  }
}
