/*
 * Stores an IParameters into BillWorkflowActivity's parameters field by direct assignment, which
 * requires that field to be reachable from this package. injectParameters is the only setter in
 * this class.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

import dagger.MembersInjector;

public final class BillWorkflowActivity_MembersInjector implements MembersInjector<BillWorkflowActivity> {
  public static void injectParameters(BillWorkflowActivity instance, IParameters parameters) {
    instance.parameters = parameters;
  }

  @Override
  public void injectMembers(BillWorkflowActivity instance) {
    // members are set through the static inject methods
  }
}
