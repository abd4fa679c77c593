/*
 * Untitled loading dialog that shows dialog_loading over a transparent window background. It
 * consumes touch events and swallows the back key, so neither of them closes it.
 */
package com.dalvovia.switchplus.view.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.dalvovia.switchplus.R;

public class dialogLoading extends Dialog {

	public dialogLoading(Context context) {
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 0 is the fully transparent ARGB color, so only the dialog_loading content is visible.
		setWindowBackground(0);
		setContentView(R.layout.dialog_loading);
	}

	// Set window background
	private void setWindowBackground(int color)
	{
		View v = this.getWindow().getDecorView();
		v.setBackgroundColor(color);
	}

	// Block events received by the dialog
    @Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning true also skips Dialog's default handling, which would cancel the dialog on an
		// outside touch.
		return true;
	}
    
    // Remove ability close dialog with back button
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
			if (keyCode == KeyEvent.KEYCODE_BACK)
				return true;				
		return super.onKeyDown(keyCode, event);
	}
}
