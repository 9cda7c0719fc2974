/*
 * Previews a sticker bitmap over a background colour and lets the user set its opacity before it
 * is added. The caller shows the dialog first, so onCreate finds the views, and then calls
 * setImage, which resets the bar to full opacity. The bar's progress is the image alpha, and OK
 * passes that number on with the same bitmap, unscaled. Calling setImage before the first show
 * meets null views.
 */
package com.fennovo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.fennovo.bean.Bean_Photo;
import com.fennovo.main.IItemActivity;
import com.fennovo.tattoomyphotoeditor.R;

/**
 * Shows a sticker on the given colour with an opacity bar. OK hands the bitmap and opacity to
 * ReadyListener.onOk; Cancel, back or a touch outside call onDismis.
 */
public class DialogN_Edit extends Dialog implements View.OnClickListener
{
	private Activity mActivity;
	private int color;
	private ReadyListener readyListener;
	private Bitmap bitmap;

	private ImageView imgPreview;
	private SeekBar sbOpacity;
	private Button btnOk, btnCancel;

	public interface ReadyListener
	{
		public void onOk(Bitmap bitmap, int opacity);
		public void onDismis();
	}

	public DialogN_Edit(Activity macti, int color, ReadyListener readyListener)
	{
		super(macti, R.style.DialogTheme);
		mActivity = macti;
		this.color = color;
		this.readyListener = readyListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogn_edit);
		imgPreview = (ImageView) findViewById(R.id.imageView1);
		imgPreview.setBackgroundColor(color);
		sbOpacity = (SeekBar) findViewById(R.id.sbOpacity);
		sbOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress goes straight into the image alpha, so the preview shows exactly the
				// opacity OK will pass on.
				imgPreview.setImageAlpha(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		btnOk = (Button) findViewById(R.id.btnOk);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	/** Loads the picture at the activity's widthSticker. */
	public void setImage(Bean_Photo photo)
	{
		// The bitmap comes from the activity's scaling, so mActivity must be an IItemActivity; a
		// picture that can't be read gives null and an empty preview.
		setImage(((IItemActivity) mActivity).getBitmapSticker(photo));
	}

	public void setImage(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		imgPreview.setImageBitmap(bitmap);
		// Reset for each new picture, so the previous sticker's opacity never carries over.
		sbOpacity.setProgress(255);
	}

	public void setPanelCOlor(int bgColorRes, int textColorRes)
	{
		findViewById(R.id.llPanel).setBackgroundResource(bgColorRes);
		// Activity.getColor turns the colour resource id into a colour value.
		btnOk.setTextColor(mActivity.getColor(textColorRes));
		btnCancel.setTextColor(mActivity.getColor(textColorRes));
	}

	@Override
	public void onClick(View v)
	{
		if (v.equals(btnOk)) {
			// dismiss does not go through the cancel override, so OK never also reports onDismis.
			dismiss();
			readyListener.onOk(bitmap, sbOpacity.getProgress());
		} else {
			cancel();
		}
	}

	@Override
	public void cancel()
	{
		super.cancel();
		readyListener.onDismis();
	}
}
