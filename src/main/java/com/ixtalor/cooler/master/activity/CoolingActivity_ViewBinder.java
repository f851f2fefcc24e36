/*
 * ButterKnife binder for CoolingActivity: it hands binding to a CoolingActivityUnbinder built from
 * the target, the finder and the view source.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CoolingActivityUnbinder;

public final class CoolingActivity_ViewBinder implements ViewBinder<CoolingActivity> {
  /**
   * Each bind call builds a new unbinder through createUnbinder.
   */
  @Override
  public Unbinder bind(Finder finder, CoolingActivity target, Object source) { return createUnbinder(finder, target, source); }

  public Unbinder createUnbinder(
      Finder finder, CoolingActivity target, Object source) {
    return new CoolingActivityUnbinder<>(target, finder, source);
  }
}
