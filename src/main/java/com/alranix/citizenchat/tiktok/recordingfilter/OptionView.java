/*
 * Builds one panel row in code: a title and a spinner side by side, above a one-pixel divider that
 * stays hidden until setHasDivider shows it. setOption must run before onCameraOpened, which
 * rebuilds two parallel lists, the values and their labels, and reads the current value from the
 * option. onItemSelected sends a new choice to the callback, then keeps it or reverts the spinner
 * according to the callback's answer.
 */
package com.alranix.citizenchat.tiktok.recordingfilter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the recorder's control panel: the option's name and a list of the values the opened
 * camera offers. Choosing a value asks the callback; when it refuses, the old value is selected
 * again.
 */
public class OptionView<T> extends LinearLayout implements AdapterView.OnItemSelectedListener {

    /**
     * Returns whether the new value is accepted; the value's label is passed along with it.
     */
    public interface Callback {
        <T> boolean onValueChanged(@NonNull Option<T> option, @NonNull T value, @NonNull String name);
    }

    private final TextView title;
    private final Spinner spinner;
    private final View divider;
    /**
     * values and names share indices, since a spinner position indexes both.
     */
    private final List<T> values = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private Option<T> option;
    private Callback callback;
    /**
     * The last accepted value; a choice equal to it is ignored.
     */
    private T value;

    public OptionView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        title = new TextView(context);
        spinner = new Spinner(context);
        // Zero width with weight 1 gives the title and the spinner equal halves of the row.
        row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(GONE);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setHasDivider(boolean hasDivider) {
        divider.setVisibility(hasDivider ? VISIBLE : GONE);
    }

    public void setOption(@NonNull Option<T> option, @NonNull Callback callback) {
        this.option = option;
        this.callback = callback;
        title.setText(option.getName());
    }

    /**
     * Fills the list with the camera's values and selects the current one.
     */
    public void onCameraOpened(@NonNull CameraView view, @NonNull CameraOptions options) {
        values.clear();
        names.clear();
        values.addAll(option.getAll(view, options));
        value = option.get(view);
        for (T each : values) {
            names.add(option.toString(each));
        }
        // The listener is detached while the adapter and selection are replaced and reattached
        // last, so the refill does not call onItemSelected directly.
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        // indexOf uses equals; when the current value is not among those offered, no entry is
        // preselected here.
        int index = values.indexOf(value);
        if (index >= 0) {
            spinner.setSelection(index, false);
        }
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        T chosen = values.get(position);
        // Reports of the value already held stop here, so only real changes reach the callback.
        if (chosen.equals(value)) {
            return;
        }
        // names.get(position) is the label shown for the choice; value changes only when the
        // callback returns true.
        if (callback.onValueChanged(option, chosen, names.get(position))) {
            value = chosen;
        } else {
            spinner.setSelection(values.indexOf(value), false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
