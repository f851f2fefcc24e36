/*
 * Scan screen that moves the background image up past the phone image and back, repeating until
 * the screen is destroyed. onCreate posts NewScanRunnable to the phone image, and
 * startScanAnimation lets outside code run the private prepare, which builds and starts the
 * animator.
 */
package com.ixtalor.cooler.master.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixtalor.cooler.master.R;

import unnamed.DensityUtil;
import unnamed.NewScanRunnable;
import unnamed.ScanAnimatorEndListener;
import unnamed.ScanAnimatorUpdateListener;

public class NewScanActivity extends BaseActivity {

    @BindView(R.id.analyse_imageView_background)
    public ImageView mBackgroundImage;

    @BindView(R.id.analyse_imageView_phone)
    public ImageView mPhoneImage;

    @BindView(R.id.analyse_imageView_alpha)
    public ImageView mAlphaImage;

    @BindView(R.id.analyse_imageView_light)
    public ImageView mLightImage;

    private ObjectAnimator animator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_scan;
    }

    public static void startScanAnimation(NewScanActivity activity) {
        activity.prepare();
    }

    /**
     * The animator runs 0, then -(phone height + dpToPx(47)), then 0 again; with a 600 px phone
     * image and dpToPx returning 94, the peak is -694 px. The height is read when this runs, so
     * the phone image must already be laid out.
     */
    private void prepare() {
        animator = ObjectAnimator.ofFloat(mBackgroundImage,
                "translationY",
                0f,
                -mPhoneImage.getHeight() - DensityUtil.dpToPx(getApplicationContext(), 47.0f),
                0f);

        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1800);
        animator.setStartDelay(100);
        animator.addUpdateListener(new ScanAnimatorUpdateListener(this));
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.addListener(new ScanAnimatorEndListener(this));
        animator.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhoneImage.post(new NewScanRunnable(this));
    }

    /**
     * An infinite animator never ends by itself, so it is cancelled here and the reference
     * dropped.
     */
    @Override
    protected void onDestroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDestroy();
    }
}
