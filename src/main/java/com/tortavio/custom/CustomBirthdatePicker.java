/*
 * Inflates a layout with month, day and year spinners plus cancel and select buttons, and reports
 * the chosen date as a "month/day/year" string. Select builds that string from the spinners, and
 * setBirthdate maps such a string back to spinner positions. Both listeners must be set before the
 * buttons are pressed, since the click handlers call them directly.
 */
package com.tortavio.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.tortavio.R;
import com.tortavio.utils.LoggerUtil;

/**
 * This class provide the Customized picker for day, month and year with upper and lower bound.
 *
 */
public class CustomBirthdatePicker extends FrameLayout {
    private OnSelectListener mOnSelect;
    private OnCancelListener mOnCancel;
    private Spinner mMonthSpinner,mDateSpinner,mYearSpinner;

    public CustomBirthdatePicker(Context context) {
        super(context);
        init();
    }

    public CustomBirthdatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBirthdatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(),R.layout.dialog_birthdate_picker,this);
        initViews();
    }

    private void initViews() {
        mMonthSpinner = (Spinner) findViewById(R.id.month);
        mDateSpinner = (Spinner) findViewById(R.id.date);
        mYearSpinner = (Spinner) findViewById(R.id.year);
        
        Button cancelButton = (Button) findViewById(R.id.cancel_button);
        Button selectButton = (Button) findViewById(R.id.select_button);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCancel.onCancel();
            }
        });

        selectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelect.onSelect(getFormattedBirthdate());
            }
        });

        // Default year position; under the 1920 offset that setBirthdate uses, this is 1990.
        mYearSpinner.setSelection(70);
    }

    private String getFormattedBirthdate() {
        String formattedDate = "";

        // The month comes from the 0-based position, so March at position 2 becomes "03". Day and
        // year use the spinner item text as it is, giving for example "03/7/1990" if the day item
        // reads "7".
        int month = mMonthSpinner.getSelectedItemPosition() + 1;
        String months = String.valueOf(month);
        // string formating here for the 1 digit values
        if(month < 10) {
            months = '0'+months;
        }
        String date = "" + mDateSpinner.getSelectedItem();
        String year = "" + mYearSpinner.getSelectedItem();

        formattedDate = months + "/" + date + "/" + year;

        return formattedDate;
    }

    public void setOnCancellListener(OnCancelListener listener) {
        mOnCancel = listener;
    }

    public void setBirthdate(String date) {
        try {
            // Expects "MM/dd/yyyy", so "03/07/1990" selects month position 2, day position 6 and
            // year position 70. A malformed string throws inside the try and is logged, and any
            // spinners already set keep their new positions.
            String[] listOfValues = date.split("\\/");
            mMonthSpinner.setSelection(Integer.parseInt(listOfValues[0]) - 1);
            mDateSpinner.setSelection(Integer.parseInt(listOfValues[1]) - 1);
            mYearSpinner.setSelection(Integer.parseInt(listOfValues[2]) - 1920);

        } catch (Exception e) {
            LoggerUtil.error(CustomBirthdatePicker.class, LoggerUtil.getStackTrace(e));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelect = listener;
    }

    public interface OnSelectListener {
        void onSelect(String time);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
