/*
 * Supplies TlvCodec objects: create always returns one shared factory, and every get or
 * newInstance call on it constructs a new TlvCodec.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.internal.Factory;

public final class TlvCodecFactory implements Factory
{
  private static final TlvCodecFactory INSTANCE = new TlvCodecFactory();

  @Override
  public Object get()
  {
    return newInstance();
  }

  public TlvCodec newInstance()
  {
      return new TlvCodec();

  }

  public static TlvCodecFactory create()
  {

    return INSTANCE;

  }

}
