/*
 * Builds a dialog with a title, three NumberPicker columns and a confirm button, and keeps the
 * columns in step with up to three nested lists. setPicker stores the lists and then rebuilds
 * every column through setSelectOptions. fill turns one list into column labels, or hides the
 * column when the list is null or empty. Changing column 0 refills columns 1 and 2, and changing
 * column 1 refills column 2; every refilled column starts at index 0. The confirm button closes
 * the dialog before it reports the three selected indexes.
 */
package com.ixdevo.yishoufu.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of up to three linked columns, shown in a dialog. Each column lists its items by
 * toString; the second column follows the first and the third follows the first two.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Dialog dialog;
    private final TextView title;
    /**
     * Index i shows the list at nesting depth i, and each column stays hidden until fill gives it
     * items.
     */
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<?> items1;
    /**
     * items2.get(i) holds column 1's entries for first-column index i.
     */
    private List<? extends List<?>> items2;
    /**
     * items3.get(i).get(j) holds column 2's entries for first-column index i and second-column
     * index j.
     */
    private List<? extends List<? extends List<?>>> items3;
    private OnOptionsSelectListener listener;
    /**
     * Boolean rather than boolean, so null means setCyclic was never called and fill leaves the
     * picker's own wrap setting alone.
     */
    private final Boolean[] wrap = new Boolean[3];

    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        root.addView(title);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setVisibility(View.GONE);
            // Zero width with weight 1 splits the row evenly among the shown columns, and GONE
            // columns take no space.
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
                }
            }
        });
        root.addView(submit);
        dialog.setContentView(root);
        columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Column 1 is refilled and restarts at index 0, so column 2 takes the first inner
                // list of the new entry. This needs items3.get(newVal) to hold at least one list.
                // Example: with items3 = [[p], [q, r]], picking index 1 fills column 2 from q.
                fill(1, items2 == null ? null : items2.get(newVal));
                fill(2, items3 == null ? null : items3.get(newVal).get(0));
            }
        });
        columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads column 0's current value, so the lookup matches whatever column 0 shows
                // now.
                fill(2, items3 == null ? null : items3.get(columns[0].getValue()).get(newVal));
            }
        });
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<? extends ArrayList<?>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<? extends ArrayList<?>> options2,
                          ArrayList<? extends ArrayList<? extends ArrayList<?>>> options3, boolean linkage) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        // Every new set of lists starts with the first entry of each level selected.
        setSelectOptions(0, 0, 0);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wrap[0] = cyclic1;
        wrap[1] = cyclic2;
        wrap[2] = cyclic3;
        // Also kept in wrap so that fill applies it again after it changes a column's range.
        columns[0].setWrapSelectorWheel(cyclic1);
        columns[1].setWrapSelectorWheel(cyclic2);
        columns[2].setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Columns are filled top-down because each lower list is looked up with the indexes chosen
        // above. option1 and option2 must be valid indexes into items2 and items3 whenever those
        // lists are given.
        fill(0, items1);
        columns[0].setValue(option1);
        fill(1, items2 == null ? null : items2.get(option1));
        columns[1].setValue(option2);
        fill(2, items3 == null ? null : items3.get(option1).get(option2));
        columns[2].setValue(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void fill(int column, List<?> items) {
        NumberPicker picker = columns[column];
        // A missing or empty level hides its column and zeroes its value, so the other columns
        // share the row's width.
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            picker.setValue(0);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // String.valueOf writes a null element as the text null instead of failing.
            names[i] = String.valueOf(items.get(i));
        }
        // The old labels are dropped before the range changes, so a range larger than the previous
        // label array is never paired with it.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Example: three items give the range 0..2, one label for each index.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        if (wrap[column] != null) {
            picker.setWrapSelectorWheel(wrap[column]);
        }
        picker.setValue(0);
        picker.setVisibility(View.VISIBLE);
    }
}
