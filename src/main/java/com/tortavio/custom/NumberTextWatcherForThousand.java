/*
 * Reformats an EditText's content with a comma every three integer digits each time the text
 * changes. afterTextChanged detaches the watcher while it rewrites the text, since setText would
 * otherwise call back into it. It then moves the caret to the end.
 */
package com.tortavio.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tortavio.utils.LoggerUtil;

import java.util.StringTokenizer;

/**
 * This class provide custom watcher for the number.
 *
 */
public class NumberTextWatcherForThousand implements TextWatcher {

	private final EditText editText;

	public NumberTextWatcherForThousand(EditText editText) {
		super();
		this.editText = editText;
	}

	private static String getDecimalFormattedString(String value) {
		// For example, "1234567.89" splits into "1234567" and "89" and yields "1,234,567.89". An
		// input such as "1234." gives a single token, so the trailing dot is kept and the result
		// is "1,234.".
		StringTokenizer lst = new StringTokenizer(value, ".");
		String str1 = value;
		String str2 = "";
		if (lst.countTokens() > 1) {
			str1 = lst.nextToken();
			str2 = lst.nextToken();
		}
		String str3 = "";
		int i = 0;
		int j = -1 + str1.length();
		if (str1.charAt(-1 + str1.length()) == '.') {
			j--;
			str3 = ".";
		}
		// Walks the integer digits from right to left, putting a comma before each group of three.
		for (int k = j;; k--) {
			if (k < 0) {
				if (str2.length() > 0)
					str3 = str3 + "." + str2;
				return str3;
			}
			if (i == 3) {
				str3 = "," + str3;
				i = 0;
			}
			str3 = str1.charAt(k) + str3;
			i++;
		}
	}

	public void afterTextChanged(Editable s) {
		try {
			editText.removeTextChangedListener(this);
			String value = editText.getText().toString();

			if (value != null && !value.equals("")) {

				// A leading dot becomes "0.", and any other leading zero clears the field, so "05"
				// empties the text.
				if (value.startsWith(".")) {
					editText.setText("0.");
				}
				if (value.startsWith("0") && !value.startsWith("0.")) {
					editText.setText("");

				}

				// Strips the earlier commas so the text is regrouped from plain digits.
				String str = editText.getText().toString().replaceAll(",", "");
				if (!str.equals(""))
					editText.setText(getDecimalFormattedString(str));

				editText.setSelection(editText.getText().toString().length());
			}
			
			editText.addTextChangedListener(this);
		} catch (Exception e) {
			LoggerUtil.error(NumberTextWatcherForThousand.class, LoggerUtil.getStackTrace(e));
			// On failure the watcher is attached again so that later edits are still formatted.
			editText.addTextChangedListener(this);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
