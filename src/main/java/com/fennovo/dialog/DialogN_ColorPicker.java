/*
 * Builds a row of eight colour swatches in code; tapping one closes the dialog and passes its
 * colour to onOk, while back or a touch outside reports onCancel.
 */
package com.fennovo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fennovo.tattoomyphotoeditor.R;

/** A row of colour swatches; a tap hands the colour on and closes. */
public class DialogN_ColorPicker extends Dialog
{
	/**
	 * A swatch's position in the row is its index here, so child 2 of the row is Color.RED.
	 */
	private static final int[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA };
	private ReadyListener readyListener;

	public interface ReadyListener
	{
		public void onOk(int color);
		public void onCancel();
	}

	public DialogN_ColorPicker(Activity macti, ReadyListener readyListener)
	{
		super(macti, R.style.DialogTheme);
		this.readyListener = readyListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout llColor = new LinearLayout(getContext());
		llColor.setBackgroundColor(Color.GRAY);
		// 32 dp as pixels: at density 2.0 each swatch is 64 px square.
		int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
		for (final int color : COLORS) {
			View v = new View(getContext());
			v.setBackgroundColor(color);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses dismiss rather than cancel, so a pick reports only onOk and never
					// onCancel.
					dismiss();
					readyListener.onOk(color);
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(4, 4, 4, 4);
			llColor.addView(v, params);
		}
		setContentView(llColor);
	}

	/**
	 * Back and outside touches close the dialog through cancel, so the listener hears of every
	 * close that is not a pick.
	 */
	@Override
	public void cancel()
	{
		super.cancel();
		readyListener.onCancel();
	}
}
