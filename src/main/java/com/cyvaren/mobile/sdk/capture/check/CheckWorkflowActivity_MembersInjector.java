/*
 * Static setters that assign the parameters and imageStorage fields of CheckWorkflowActivity
 * directly. injectMembers assigns nothing, so both fields are set through these methods.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.IImageStorage;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

import dagger.MembersInjector;

public final class CheckWorkflowActivity_MembersInjector implements
    MembersInjector<CheckWorkflowActivity> {
  /**
   * Takes the general IParameters type, which the module's getIParameters produces from
   * CheckParameters.
   */
  public static void injectParameters(CheckWorkflowActivity instance, IParameters parameters) {
    instance.parameters = parameters;
  }

  public static void injectImageStorage(CheckWorkflowActivity instance, IImageStorage imageStorage) {
    instance.imageStorage = imageStorage;
  }

  @Override
  public void injectMembers(CheckWorkflowActivity instance) {
    // members are set through the static inject methods
  }
}
