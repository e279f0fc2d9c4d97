/*
 * Shows one of five scoring pickers (time, reps, pounds, miles, meters) from a single inflated
 * layout and passes the entry on as a string. The unit given to the two-argument constructor picks
 * which sub-layout is made visible and which click handlers go on the shared cancel and select
 * buttons. Each select handler builds its own string from the spinner items. Both listeners must
 * be set before a button is pressed, because the handlers call them directly.
 */
package com.tortavio.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.tortavio.R;

/**
 * This class provide the Customized picker for time,reps, weight, miles and meters for the users to enter scores.
 *
 */
public class CustomResultPicker extends FrameLayout {

	public static final String RESULT_UNIT_TIME = "Time";
	public static final String RESULT_UNIT_LBS = "Lbs";
	public static final String RESULT_UNIT_MILES = "Miles";
	public static final String RESULT_UNIT_REPS = "Reps";
	public static final String RESULT_UNIT_METERS = "Meters";

	/**
	 * Holds one of the RESULT_UNIT_ constants. initViews reads it during construction, so it has
	 * to be assigned before init runs.
	 */
	private String mResultType;

	private OnSelect mOnSelect;
	private OnCancel mOnCancel;

	public CustomResultPicker(Context context, String resultType) {
		super(context);
		mResultType = resultType;
		init();
	}

	public CustomResultPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomResultPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.time_picker_dialog, this);

		initViews();
	}

	private void initViews() {
		// A switch on a String compares with equals, so the match is case-sensitive. A value that
		// matches no constant shows no sub-layout and attaches no click handlers to the buttons.
		switch (mResultType) {
		case RESULT_UNIT_TIME:
			setTimePickerComponents();
			break;
		case RESULT_UNIT_REPS:
			setRepsPickerComponents();
			break;
		case RESULT_UNIT_LBS:
			setLbsPickerComponents();
			break;
		case RESULT_UNIT_MILES:
			setMilesPickerComponents();
			break;
		case RESULT_UNIT_METERS:
			setMetersPickerComponents();
			break;

		default:
			break;
		}

	}

	private void setTimePickerComponents() {
		LinearLayout timePickerLayout = (LinearLayout) findViewById(R.id.timePickerLayout);
		// Only the chosen sub-layout is made visible here; the others keep the visibility the
		// layout file gives them.
		timePickerLayout.setVisibility(View.VISIBLE);
		final Spinner hours = (Spinner) findViewById(R.id.hours);
		final Spinner minutes = (Spinner) findViewById(R.id.minutes);
		final Spinner seconds = (Spinner) findViewById(R.id.seconds);
		final Spinner milliSeconds = (Spinner) findViewById(R.id.milli_seconds);
		Button cancelButton = (Button) findViewById(R.id.cancel_button);
		Button selectButton = (Button) findViewById(R.id.select_button);

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOnCancel.cancelled();
			}
		});

		selectButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Yields "hours:minutes:seconds.millis" from the item text, so items 1, 05, 30 and
				// 25 give "1:05:30.25".
				mOnSelect.select(hours.getSelectedItem() + ":" + minutes.getSelectedItem() + ":"
						+ seconds.getSelectedItem() + "." + milliSeconds.getSelectedItem());
			}
		});
	}

	private void setRepsPickerComponents() {
		LinearLayout repsPickerLayout = (LinearLayout) findViewById(R.id.repsPickerLayout);
		repsPickerLayout.setVisibility(View.VISIBLE);
		final Spinner repOne = (Spinner) findViewById(R.id.repOne);
		final Spinner repTwo = (Spinner) findViewById(R.id.repTwo);
		final Spinner repThree = (Spinner) findViewById(R.id.repThree);
		Button cancelButton = (Button) findViewById(R.id.cancel_button);
		Button selectButton = (Button) findViewById(R.id.select_button);

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOnCancel.cancelled();
			}
		});

		selectButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// When the leading spinner reads "0" it is dropped and the other two items are
				// joined as raw text. Otherwise a comma follows the leading value, so items "1",
				// "2" and "5" give "1,25".
				if (repOne.getSelectedItem().toString().equalsIgnoreCase("0")) {
					mOnSelect.select("" + repTwo.getSelectedItem() + repThree.getSelectedItem());
				} else {
					mOnSelect.select(integerToString(repOne.getSelectedItem().toString()) + ","
							+ integerToString(repTwo.getSelectedItem().toString()) + repThree.getSelectedItem());
				}
			}
		});
	}

	private void setLbsPickerComponents() {
		LinearLayout lbsPickerLayout = (LinearLayout) findViewById(R.id.lbsPickerLayout);
		lbsPickerLayout.setVisibility(View.VISIBLE);
		final Spinner lbsOne = (Spinner) findViewById(R.id.lbsOne);
		final Spinner lbsTwo = (Spinner) findViewById(R.id.lbsTwo);
		final Spinner lbsThree = (Spinner) findViewById(R.id.lbsThree);
		Button cancelButton = (Button) findViewById(R.id.cancel_button);
		Button selectButton = (Button) findViewById(R.id.select_button);

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOnCancel.cancelled();
			}
		});

		selectButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Every part passes through integerToString, which strips leading zeros. Items
				// "0", "12" and "5" give "125", and items "3", "0" and "0" give "3,00".
				if (lbsOne.getSelectedItem().toString().equalsIgnoreCase("0")) {
					mOnSelect.select(integerToString(lbsTwo.getSelectedItem().toString())
							+ integerToString(lbsThree.getSelectedItem().toString()));
				} else {
					mOnSelect.select(integerToString(lbsOne.getSelectedItem().toString()) + ","
							+ integerToString(lbsTwo.getSelectedItem().toString())
							+ integerToString(lbsThree.getSelectedItem().toString()));
				}
			}

		});
	}

	private void setMilesPickerComponents() {
		LinearLayout milesPickerLayout = (LinearLayout) findViewById(R.id.milesPickerLayout);
		milesPickerLayout.setVisibility(View.VISIBLE);
		final Spinner milesOne = (Spinner) findViewById(R.id.milesOne);
		final Spinner milesTwo = (Spinner) findViewById(R.id.milesTwo);
		Button cancelButton = (Button) findViewById(R.id.cancel_button);
		Button selectButton = (Button) findViewById(R.id.select_button);

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOnCancel.cancelled();
			}
		});

		selectButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The whole part is normalised by integerToString and the fraction is the second
				// item's raw text, so "02" and "5" give "2.5".
				mOnSelect
						.select(integerToString(milesOne.getSelectedItem().toString()) + "." + milesTwo.getSelectedItem());
			}

		});
	}

	private void setMetersPickerComponents() {
		LinearLayout meterPickerLayout = (LinearLayout) findViewById(R.id.meterPickerLayout);
		meterPickerLayout.setVisibility(View.VISIBLE);
		final Spinner meterOne = (Spinner) findViewById(R.id.meterOne);
		final Spinner meterTwo = (Spinner) findViewById(R.id.meterTwo);
		final Spinner meterThree = (Spinner) findViewById(R.id.meterThree);
		Button cancelButton = (Button) findViewById(R.id.cancel_button);
		Button selectButton = (Button) findViewById(R.id.select_button);

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOnCancel.cancelled();
			}
		});

		selectButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Follows the same rule as the pounds picker: a leading "0" is dropped, otherwise
				// a comma follows the first part.
				if (meterOne.getSelectedItem().toString().equalsIgnoreCase("0")) {
					mOnSelect.select(integerToString(meterTwo.getSelectedItem().toString())
							+ integerToString(meterThree.getSelectedItem().toString()));
				} else {
					mOnSelect.select(integerToString(meterOne.getSelectedItem().toString()) + ","
							+ integerToString(meterTwo.getSelectedItem().toString())
							+ integerToString(meterThree.getSelectedItem().toString()));
				}
			}
		});
	}

	public void setOnTimePickerCancellListener(OnCancel cancelListener) {
		mOnCancel = cancelListener;
	}

	public void setOnTimeSelectListener(OnSelect selectListener) {
		mOnSelect = selectListener;
	}

	public interface OnSelect {
		void select(String time);
	}

	public interface OnCancel {
		void cancelled();
	}

	/**
	 * Parses and reprints the number to drop leading zeros, so "007" becomes "7". A non-numeric
	 * item makes Integer.parseInt throw NumberFormatException, which these click handlers do not
	 * catch.
	 */
	private String integerToString(String intAsString) {
		return String.valueOf(Integer.parseInt(intAsString));
	}

}
