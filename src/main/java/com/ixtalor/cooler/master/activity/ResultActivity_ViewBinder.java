package com.ixtalor.cooler.master.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ResultActivityBinder;

/**
 * Butter Knife entry point that hands view binding to ResultActivityBinder.
 */
public final class ResultActivity_ViewBinder implements ViewBinder<ResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ResultActivity target, Object source) {
    return new ResultActivityBinder<>(target, finder, source);
  }
}
