/*
 * Dialog for choosing the temperature unit. Its view preselects Celsius or Fahrenheit from the
 * stored unit setting, hands selection changes to a listener the caller supplies, and closes when
 * the cancel text is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.ixtalor.cooler.master.R;

public class TemperatureDialog extends BaseDialog implements View.OnClickListener {

    private RadioGroup.OnCheckedChangeListener checkedChangeListener;

    public TemperatureDialog(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. Call it before the dialog is shown, because createView reads the
     * listener when the view is built.
     */
    public TemperatureDialog setCheckedChangeListener(RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    @Override
    protected View createView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dl_select_temperature, null, false);
        ViewFinder.findView(view, R.id.text_cancel).setOnClickListener(this);
        RadioGroup rgSelectUnit = (RadioGroup) ViewFinder.findView(view, R.id.rg_select_unit);
        rgSelectUnit.setOnCheckedChangeListener(checkedChangeListener);
        int temperatureUnit = AppPrefs.getInstance(getContext()).getTemperatureUnit();
        // Only a stored value of 1 selects Fahrenheit; 0, which is the default, or any other value
        // selects Celsius.
        if (temperatureUnit == 1) {
            rgSelectUnit.check(R.id.rd_fahrenheit);
        } else {
            rgSelectUnit.check(R.id.rd_celsius);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }
}
