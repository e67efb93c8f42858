/*
 * Empty interface parameterized by the model type it binds.
 */
package com.daldadex.sdk.android.voxel.component.adapter;

public interface ViewBinder<MODEL> {

}
