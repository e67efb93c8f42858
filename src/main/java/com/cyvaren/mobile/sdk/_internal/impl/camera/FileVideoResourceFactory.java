/*
 * Dagger factory for the dependency-free FileVideoResource; createFactory returns one shared
 * factory, and each get or create call builds a new resource.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import dagger.internal.Factory;

public final class FileVideoResourceFactory implements Factory<FileVideoResource> {
  private static final FileVideoResourceFactory INSTANCE = new FileVideoResourceFactory();

  @Override
  public FileVideoResource get() {
    return create();
  }

  public FileVideoResource create() {
    return new FileVideoResource();
  }

  public static FileVideoResourceFactory createFactory() {
    return INSTANCE;
  }
}
