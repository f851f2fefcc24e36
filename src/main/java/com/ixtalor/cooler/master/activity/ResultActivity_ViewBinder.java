/*
 * Butter Knife's runtime calls bind with the activity and its view source. All the binding goes to
 * ResultActivityUnbinder, and the Unbinder it returns later releases those bindings.
 */
package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ResultActivityUnbinder;

/**
 * Butter Knife entry point that hands view binding to ResultActivityUnbinder.
 */
public final class ResultActivity_ViewBinder implements ViewBinder<ResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ResultActivity target, Object source) {
    return new ResultActivityUnbinder<>(target, finder, source);
  }
}
