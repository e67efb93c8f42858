/*
 * Supplies UserRepositoryImpl through Dagger's Factory. It holds no state, so each get creates a
 * new repository with the no-argument constructor.
 */
package com.daldadex.iti.data.user;

import dagger.internal.Factory;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  public UserRepositoryImpl_Factory() {
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance();
  }

  public static UserRepositoryImpl_Factory create() {
    return new UserRepositoryImpl_Factory();
  }

  public static UserRepositoryImpl newInstance() {
    return new UserRepositoryImpl();
  }
}
