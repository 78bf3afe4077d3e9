/*
 * Spinner progress dialog without a title bar that touches outside it do not dismiss, showing the
 * str_wait_network string as its message.
 */
package com.elvavex.android.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import com.elvavex.android.R;

public class WaitDialog extends ProgressDialog {
	public WaitDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
		setMessage(context.getText(R.string.str_wait_network));
	}
}
