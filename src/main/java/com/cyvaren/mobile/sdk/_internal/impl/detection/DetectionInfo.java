/*
 * Mutable holder for a detection's list of values, its label and its count; all fields start null.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import java.util.List;

public class DetectionInfo {
  
  public List<Float> values;
  public String label;
  public Integer count;
  
}
