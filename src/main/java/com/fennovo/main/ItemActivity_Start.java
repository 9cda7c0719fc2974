/*
 * Builds a tattoo-editing screen on top of IItemActivity. It fills the left tab strip with tattoo
 * category slots plus a Text slot and a Recent slot, and it adds Text and Border entries to
 * listFuntions. Picking a tattoo from the frame grid opens the edit dialog, and that dialog's OK
 * result becomes a new SuperPhoto layer through addImage. The text, edit, SMS-list and message
 * dialogs are each created on first use and then reused, and canBackToDialogFont decides whether
 * closing the edit dialog reopens the text tattoo dialog.
 */
package com.fennovo.main;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovo.bean.Bean_HListview;
import com.fennovo.bean.Bean_Mess;
import com.fennovo.bean.Bean_Photo;
import com.fennovo.bean.Bean_Tab;
import com.fennovo.data.Manager_Border;
import com.fennovo.data.Manager_Mes;
import com.fennovo.dialog.DialogN_Edit;
import com.fennovo.dialog.DialogN_Message;
import com.fennovo.dialog.DialogN_SMSList;
import com.fennovo.funtion.PrefManager;
import com.fennovo.tattoomyphotoeditor.R;
import com.fennovo.view.SuperPhoto;
import com.fennovo.view.ToggleButtonIcon;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ItemActivity_Start extends IItemActivity {

	DialogN_SMSList dialogN_SMSList;
	DialogN_Edit dialog_Edit;
	DialogN_Tattoo dialog_TattooText;
	/**
	 * Stays true until the delayed timer callback in initTabLeft runs, and only then becomes
	 * false.
	 */
	boolean isFrist = true;
	/**
	 * True when the edit dialog was reached from the text tattoo dialog, false when it was reached
	 * from the frame grid.
	 */
	boolean canBackToDialogFont = true;

	@Override
	public void initExtra() {
		getExtraFillFrame();
		isActiveGVFrameClick = false;
	}

	@Override
	public void initOnCreate() {
		findViewById(R.id.tbSMS).setVisibility(View.GONE);
		super.initOnCreate();
	}

	@Override
	public void onGVFrameItemClick(Bean_Photo photo) {
		// Frame tattoos get two thirds of the screen width, for example 1080 gives 720, and an
		// xlarge screen gets half, 540.
		widthSticker = screen_w * 2 / 3;
		try {
		    Configuration config = getResources().getConfiguration();
		    if ((config.screenLayout
		            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
		    	widthSticker = screen_w / 2;
		    }
		} catch (Exception e) {
		}
		// The edit dialog was opened from the grid, so dismissing it must not pop the text tattoo
		// dialog back up.
		canBackToDialogFont = false;
		showDialogEdit();
		dialog_Edit.setImage(photo);
		// Recent is left alone while its own tab is selected. Otherwise any entry with the same
		// thumbnail URL is removed and the photo is moved to the front.
		if (listRecent != null && !tabSelected.equals("Recent")) {
			for (int i = 0; i < listRecent.size(); i++) {
				if (listRecent.get(i).getUrlThuml().equals(photo.getUrlThuml())) {
					listRecent.remove(i);
					break;
				}
			}
			listRecent.add(0, photo);
			int size = listRecent.size();
			int max = new PrefManager(getBaseContext()).getInt("MAX_RECENT", 100);
			// Repeatedly removing at index max drops the tail. With max 100 and size 103, the loop
			// runs three times and leaves 100 entries.
			if (listRecent.size() > max) {
				for (int i = max; i < size; i++) {
					listRecent.remove(max);
				}
			}
		}

		super.onGVFrameItemClick(photo);
	}

	/**
	 * Builds the edit dialog once with its listener and reuses it on later calls.
	 */
	private void showDialogEdit() {
		if (dialog_Edit == null) {
			dialog_Edit = new DialogN_Edit(this,
					Color.TRANSPARENT,
					new DialogN_Edit.ReadyListener() {

						@Override
						public void onDismis() {
							// Reopens the text tattoo dialog only when editing started from it and
							// it is not already visible.
							if (canBackToDialogFont) {
								if (dialog_TattooText != null && !dialog_TattooText.isShowing()) {
									dialog_TattooText.show();
								}
							}
						}

						@Override
						public void onOk(Bitmap bitmap, int color) {
							// On OK, the text dialog is closed, the result is added as a layer,
							// the content is shown and the frames toggle is unchecked.
							if (dialog_TattooText != null && dialog_TattooText.isShowing()) {
								dialog_TattooText.dismiss();
							}
							addImage(bitmap, color);
							showContent();
							tbFrames.setChecked(false);
						}
					});
		}
		dialog_Edit.show();
		// Panel colours are applied after each show, not only when the dialog is built.
		dialog_Edit.setPanelCOlor(com.fennovo.gridlib.R.color.white2,com.fennovo.gridlib.R.color.black);
	}

	@Override
	public void onGVObjectItemClick(Bean_Photo photo) {
		// Object stickers are smaller: two fifths of the width, for example 1080 gives 432, and a
		// third, 360, on xlarge screens.
		widthSticker = screen_w * 2 / 5;
		try {
		    Configuration config = getResources().getConfiguration();
		    if ((config.screenLayout
		            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
		    	widthSticker = screen_w / 3;
		    }
		} catch (Exception e) {
		}
		super.onGVObjectItemClick(photo);
	}

	@Override
	public void initTabLeft() {
		// Dragons is the only slot added in the checked state, and the Recent slot is backed by
		// the shared listRecent.
		if (isFrist) {
			addSlot();
			addSlot1(true, "Dragons", R.drawable.ico_fdra, Data_Dragon.init(), false);
			addSlot1(false, "Cross", R.drawable.ico_fcross, Data_Cross.init(), false);
			addSlot1(false, "Anchor", R.drawable.ico_facchor, Data_Achor.init(), false);
			addSlot1(false, "Animals", R.drawable.ico_fanima, Data_Animal.init(), false);
			addSlot1(false, "Flower", R.drawable.ico_fflow, Data_Flower.init(), false);
			addSlot1(false, "Phoenix", R.drawable.ico_fphonix, Data_Phonix.init(), false);
			addSlot1(false, "Pattern", R.drawable.ico_fpatren, Data_Patren.init(), false);
			addSlot1(false, "Love", R.drawable.ico_flove, Data_Love.init(), false);
			addSlot1(false, "Demonic", R.drawable.ico_fsu, Data_Suk.init(), true);
			addSlot1(false, "Text", R.drawable.ico_fkanj, Data_Kanj.init(), true);
			addSlot1(false, "Man", R.drawable.ico_fman, Data_Man.init(), true);
			addSlot1(false, "Other", R.drawable.ico_fother, Data_Other.init(), true);
			addSlot1(false, "Recent", com.fennovo.gridlib.R.drawable.menu_recent, listRecent, false);
			addSlot1More();
			// The left grid is filled with the Dragon set 600 ms later, and this runs on the UI
			// thread because the Timer calls back on its own non-daemon thread.
			TimerTask tt = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							initLeft(Data_Dragon.init());
							isFrist = false;
						}
					});

				}
			};

			new Timer(false).schedule(tt, 600);
		}
	}

	@Override
	public void initView() {
		initOverlay();
		// Entries are appended to listFuntions before super.initView runs.
		final List<Bean_Mess> listFrame = Manager_Border.frameList();
		initFunsPainting();
		
		listFuntions.add(new Bean_HListview(getString(com.fennovo.collagelib.R.string.AddPhoto),
				com.fennovo.collagelib.R.drawable.menu_addphoto, 5));

		listFuntions.add(new Bean_HListview(getString(com.fennovo.collagelib.R.string.Text),
				com.fennovo.collagelib.R.drawable.ico_text, new Bean_HListview.ReadyListener() {
					@Override
					public void onItemClick(View view, int index) {

					}

					@Override
					public void onClick(View view) {
						// The SMS list dialog is created once, and on every show its items are
						// refreshed from Manager_Mes.listMessage().
						if (dialogN_SMSList == null) {
							dialogN_SMSList = new DialogN_SMSList(ItemActivity_Start.this, Manager_Mes.listMessage(),
									new DialogN_SMSList.ReadyListener() {

								@Override
								public void onItemClick(Bean_Mess mess) {
									if (dialogMess == null) {
										dialogMess = new DialogN_Message(ItemActivity_Start.this,
												new DialogN_Message.ReadyListener() {

											@Override
											public void onOk(Bitmap bitmap) {
												addImageBitmap(bitmap);
												dialogN_SMSList.dismiss();
											}

											@Override
											public void onCancel() {
												if (dialogN_SMSList != null && !dialogN_SMSList.isShowing()) {
													dialogN_SMSList.show();
												}
											}
										});
									}
									dialogMess.show();
									dialogMess.setItem(mess);
								}
							});
						}
						dialogN_SMSList.show();
						dialogN_SMSList.setListItem(Manager_Mes.listMessage());
					}
				}));

		listFuntions.add(new Bean_HListview(getString(com.fennovo.collagelib.R.string.Border),
				com.fennovo.gridlib.R.drawable.menu_border,
				listFrame, new Bean_HListview.ReadyListener() {
					@Override
					public void onItemClick(View view, int index) {
						// Index 0 clears the border to transparent. Any other index uses that
						// frame's drawable. Both cases mark the work unsaved.
						if (index == 0) {
							borderpanel.setBackgroundColor(Color.TRANSPARENT);
							setIsSave(false);
						} else {
							borderpanel.setBackgroundResource(listFrame.get(index).getRes());
							setIsSave(false);
						}

					}

					@Override
					public void onClick(View view) {

					}
				}));

		super.initView();
	}

	/**
	 * Inflates the Text tab, hides its down arrow and registers it in listTab before attaching it
	 * to slot1. Checking the toggle opens the text tattoo dialog.
	 */
	public void addSlot() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = layoutInflater.inflate(com.fennovo.gridlib.R.layout.item_tab_left, null);
		final ToggleButtonIcon tb = (ToggleButtonIcon) v.findViewById(R.id.tb);
		ImageView imgDown = (ImageView) v.findViewById(com.fennovo.muiltichoice.R.id.imageView1);
		TextView tvwTitle = (TextView) v.findViewById(com.fennovo.gridlib.R.id.tvwTitle);
		tb.setBackgroundResource(R.drawable.tb_trans);
		tvwTitle.setText("Text");
		tb.setIcon(R.drawable.ico_ftext);
		imgDown.setVisibility(View.GONE);
		tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (dialog_TattooText == null) {
						dialog_TattooText = new DialogN_Tattoo(ItemActivity_Start.this,
								new DialogN_Tattoo.ReadyListener() {

							@Override
							public void onOk(Bitmap bitmap) {
								// Sets the flag so that cancelling the edit dialog returns the
								// user to the text tattoo dialog.
								canBackToDialogFont = true;
								showDialogEdit();
								dialog_Edit.setImage(bitmap);
							}

							@Override
							public void onDismis() {
								// Unchecks the toggle when the dialog closes, so the next check
								// fires onCheckedChanged again.
								tb.setChecked(false);
							}
						});
					}
					dialog_TattooText.show();
				}
			}
		});
		listTab.add(new Bean_Tab("Text", tb));

		LinearLayout llSlot1 = (LinearLayout) findViewById(com.fennovo.gridlib.R.id.slot1);
		llSlot1.addView(v);
	}
	
	/**
	 * The second argument arrives as the edit dialog's color value and is applied through
	 * setAlpha. A null bitmap only shows a failure toast.
	 */
	public void addImage(Bitmap bitmap, int alpha) {
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} else {
			try {
				SuperPhoto img = new SuperPhoto(getBaseContext());
				img.setImageBitmap(bitmap);
				img.setAlpha(alpha);
				img.setScaleType(ImageView.ScaleType.MATRIX);
				img.setOnTouchListener(this);
				// Scales by the photo's scale factor, then translates to its focus point, and both
				// are applied to the view's matrix.
				img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
				img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
				img.setImageMatrix(img.getmMatrix());

				FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				img.setLayoutParams(viewParams);

				// The new layer becomes the current image and is appended to listItem before it is
				// added to the panel.
				curentImg = img;
				adapterLayer.notifyDataSetChanged();
				listItem.add(img);

				panel.addView(img);
				setIsSave(false);
			} catch (NullPointerException e) {
				Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(getBaseContext(), com.fennovo.gridlib.R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}
		}
	}
}
