/*
 * ButterKnife binder for PrivacyPolicyActivity: it hands binding to a
 * PrivacyPolicyActivityUnbinder built from the target, the finder and the view source.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PrivacyPolicyActivityUnbinder;

public final class PrivacyPolicyActivity_ViewBinder implements ViewBinder<PrivacyPolicyActivity> {
  /**
   * Each bind call builds a new unbinder through createUnbinder.
   */
  @Override
  public Unbinder bind(Finder finder, PrivacyPolicyActivity target, Object source) { return createUnbinder(finder, target, source); }

  public Unbinder createUnbinder(
      Finder finder, PrivacyPolicyActivity target, Object source) {
    return new PrivacyPolicyActivityUnbinder<>(target, finder, source);
  }
}
