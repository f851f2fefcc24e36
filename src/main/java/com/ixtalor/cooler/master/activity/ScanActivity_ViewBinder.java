/*
 * Butter Knife's runtime calls bind for ScanActivity. The whole job goes to ScanActivityUnbinder,
 * whose returned Unbinder later releases the bound views.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ScanActivityUnbinder;

/**
 * Butter Knife entry point that hands view binding to ScanActivityUnbinder.
 */
public final class ScanActivity_ViewBinder implements ViewBinder<ScanActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanActivity target, Object source) {
    return new ScanActivityUnbinder<>(target, finder, source);
  }
}
