/*
 * Update prompt: the update button opens the market page for this app's own package name and
 * closes the dialog, and the later button only closes it.
 */
package com.ixtalor.cooler.master.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.ixtalor.cooler.master.R;

import unnamed.MarketOpener;

public class DialogUpdate extends BaseActivityDialog {
    @Override
    protected Object getContentView() {
        return R.layout.dialog_update;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.bt_update)
    public void update() {
        MarketOpener.openMarket(this, getPackageName());
        finish();
    }

    @OnClick(R.id.bt_later)
    public void later() {
        finish();
    }
}
