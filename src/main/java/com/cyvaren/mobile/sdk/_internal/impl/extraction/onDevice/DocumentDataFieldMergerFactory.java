/*
 * DocumentDataFieldMerger takes no dependencies, so get, newInstance and the static create each
 * just construct a new merger with no arguments.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import dagger.internal.Factory;

public final class DocumentDataFieldMergerFactory implements Factory<DocumentDataFieldMerger> {
  private static final DocumentDataFieldMergerFactory INSTANCE = new DocumentDataFieldMergerFactory();

  @Override
  public DocumentDataFieldMerger get() {
    return newInstance();
  }

  public DocumentDataFieldMerger newInstance() {
    return new DocumentDataFieldMerger();
  }

  public static DocumentDataFieldMerger create() {
    return new DocumentDataFieldMerger();
  }
}
