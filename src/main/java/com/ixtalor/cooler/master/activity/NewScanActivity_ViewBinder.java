/*
 * ButterKnife binder for NewScanActivity: it hands binding to a NewScanActivityUnbinder built from
 * the target, the finder and the view source.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.NewScanActivityUnbinder;

public final class NewScanActivity_ViewBinder implements ViewBinder<NewScanActivity> {
  /**
   * Each bind call builds a new unbinder through createUnbinder.
   */
  @Override
  public Unbinder bind(Finder finder, NewScanActivity target, Object source) { return createUnbinder(finder, target, source); }

  public Unbinder createUnbinder(
      Finder finder, NewScanActivity target, Object source) {
    return new NewScanActivityUnbinder<>(target, finder, source);
  }
}
