/*
 * Butter Knife's runtime calls bind for SettingActivity. It hands everything to
 * SettingActivityUnbinder, whose Unbinder later releases the bound views.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SettingActivityUnbinder;

/**
 * Butter Knife entry point that hands view binding to SettingActivityUnbinder.
 */
public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivityUnbinder<>(target, finder, source);
  }
}
