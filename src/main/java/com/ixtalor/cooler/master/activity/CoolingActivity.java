/*
 * Cooling animation screen: it records the cooling time, feeds the app icons collected by
 * ScanActivity into CooldownView and starts its animation with a CoolingEndListener; any failure
 * skips straight to ResultActivity.
 */
package com.ixtalor.cooler.master.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.view.CooldownView;

import java.util.List;

import unnamed.AppPrefs;
import unnamed.CoolingEndListener;

public class CoolingActivity extends BaseActivity {

    @BindView(R.id.cool_down_view)
    public CooldownView cooldownView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooling;
    }

    /**
     * Left empty so the back key cannot leave the screen while the animation runs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Save the last time cooling
        AppPrefs.getInstance(this).setLastTimeCooling(System.currentTimeMillis());
        try {
            List<Drawable> data = ScanActivity.ICONS_APP;

            // Changes ScanActivity's shared list in place: with fewer than 6 icons, 7 default
            // icons are appended, so 3 icons become 10 and an empty list becomes 7.
            if (data.isEmpty() || data.size() < 6) {
                for (int i = 0; i < 7; i++) {
                    data.add(ContextCompat.getDrawable(this, android.R.drawable.sym_def_app_icon));
                }
            }

            cooldownView.setChips(data);
            cooldownView.startAnimation(new CoolingEndListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            openActivity(ResultActivity.class);
            finish();
        }
    }
}
