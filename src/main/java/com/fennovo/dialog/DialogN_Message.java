/*
 * Shows one message in a TextView; setItem must follow show(), since the view is found in
 * onCreate. OK captures the TextView as drawn, at its on-screen size and colours, and passes that
 * bitmap to onOk. Cancel, back or an outside touch go through cancel and report onCancel.
 */
package com.fennovo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovo.bean.Bean_Mess;
import com.fennovo.tattoomyphotoeditor.R;

/** Shows a message; OK hands a bitmap of the shown text to ReadyListener.onOk. */
public class DialogN_Message extends Dialog implements View.OnClickListener
{
	private ReadyListener readyListener;
	private TextView tvw;
	private Button btnOk;

	public interface ReadyListener
	{
		public void onOk(Bitmap bitmap);
		public void onCancel();
	}

	public DialogN_Message(Activity macti, ReadyListener readyListener)
	{
		super(macti, R.style.DialogTheme);
		this.readyListener = readyListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogn_message);
		tvw = (TextView) findViewById(R.id.tvw);
		btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
	}

	public void setItem(Bean_Mess mess)
	{
		tvw.setText(mess.getMess());
	}

	@Override
	public void onClick(View v)
	{
		if (v.equals(btnOk)) {
			// The drawing cache renders the TextView at its laid-out size, so the view must
			// already have a nonzero size on screen.
			tvw.setDrawingCacheEnabled(true);
			// The copy is needed because disabling the drawing cache releases the cached bitmap.
			Bitmap bitmap = Bitmap.createBitmap(tvw.getDrawingCache());
			tvw.setDrawingCacheEnabled(false);
			// dismiss skips the cancel override, so OK reports only onOk.
			dismiss();
			readyListener.onOk(bitmap);
		} else {
			cancel();
		}
	}

	@Override
	public void cancel()
	{
		super.cancel();
		readyListener.onCancel();
	}
}
