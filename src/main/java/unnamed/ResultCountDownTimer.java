/*
 * Shows a countdown in ResultActivity's mTimeCount text and starts the result animation once under
 * two seconds remain; onFinish does nothing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.ixtalor.cooler.master.activity.ResultActivity;

public class ResultCountDownTimer extends CountDownTimer {

    final ResultActivity activity;

    public ResultCountDownTimer(ResultActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: at 4500 ms left the text shows 3, since (4500 - 1000) / 1000 = 3; at 1900 ms it
        // shows 0 and calls startResultAnimation, which happens on each tick below 2000.
        if (millisUntilFinished < 2000) {
            activity.mTimeCount.setText("0");
            ResultActivity.startResultAnimation(activity);
        } else {
            activity.mTimeCount.setText(String.valueOf((int) (millisUntilFinished - 1000) / 1000));
        }
    }
}
