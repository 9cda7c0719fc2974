/*
 * A dialog where the user types text, styles it and then gets it back as a bitmap through
 * ReadyListener.onOk. The user can pick a font, a bold, italic or normal style, an alignment, a
 * colour and a size. The shared typeface field holds the current font: the sixteen preset buttons
 * and the font list dialog set it, and the style buttons apply their style on top of it. The typed
 * text and the chosen size are kept in PrefManager, so the next dialog's init restores them.
 */
package com.fennovo.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.fennovo.dialog.DialogN_ColorPicker;
import com.fennovo.dialog.DialogN_FontList;
import com.fennovo.funtion.PrefManager;
import com.fennovo.quick.ActionItem;
import com.fennovo.quick.QuickAction;
import com.fennovo.tattoomyphotoeditor.R;
import com.fennovo.view.ButtonIcon;

import java.util.Locale;

public class DialogN_Tattoo extends Dialog implements android.view.View.OnClickListener
{
	private Activity mActivity;
	private PrefManager pref;
	
	private EditText edtValue;
	private Button btnOk, bB, bN, bI;
	private ButtonIcon bLeft, bCenter, bCOlor;

	/** change Text Font */
	private Button bFonts,btnSize;
	DialogN_FontList dialog_FontChanger;

	Typeface typeface;
	private ReadyListener readyListener;
	/**
	 * Loaded from preferences with a default of 60 and rewritten each time a size item is chosen.
	 */
	private int textSize;
	
	public interface ReadyListener
	{
		public void onOk(Bitmap bmResult);
		public void onDismis();
	}

	public DialogN_Tattoo(Activity macti, ReadyListener readyListener)
	{
		super(macti, R.style.DialogTheme);
		mActivity = macti;
		this.readyListener=readyListener;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogn_tattoo);
		init();
		setCanceledOnTouchOutside(true);
	}

	/**
	 * edtValue is null until onCreate has run init, so this check skips saving when the view was
	 * never built; init sets pref before edtValue, so pref is set whenever the check passes.
	 */
	@Override
	public void dismiss() {
		if (edtValue!= null) {
			pref.set("KEY_MTattooSMSTEXT_DIALOG", edtValue.getText()
					.toString());
		}
		if(readyListener!=null)readyListener.onDismis();
		super.dismiss();
	}

	/**
	 * Saves the typed text just like dismiss, but this method itself doesn't call
	 * readyListener.onDismis.
	 */
	public void cancel() {
		if (edtValue!= null) {
			pref.set("KEY_MTattooSMSTEXT_DIALOG", edtValue.getText()
					.toString());
		}
		super.cancel();
	}

	
	private void init(){
		pref=new PrefManager(mActivity);
		
		edtValue=(EditText)findViewById(R.id.tvw);
		
		btnOk=(Button)findViewById(R.id.btnOk);
		bB=(Button)findViewById(R.id.btnB);
		bI=(Button)findViewById(R.id.btnI);
		bN=(Button)findViewById(R.id.btnN);
		
		bLeft=(ButtonIcon)findViewById(R.id.btnLeft);
		bCenter=(ButtonIcon)findViewById(R.id.btnCenter);
		bCOlor=(ButtonIcon)findViewById(R.id.btnColor);
		
		bFonts=(Button)findViewById(R.id.btnF);
		btnSize = (Button) findViewById(R.id.btnSize);

		// The stored size drives both the edit text and the size button's label, so the two start
		// out matching.
		textSize=pref.getInt("KEY_MTattooTEXTSIZE",60);
		
		edtValue.setTextSize(textSize);
		edtValue.setText(pref.getString("KEY_MTattooSMSTEXT_DIALOG", ""));
		
		// Sets the starting font, which is the same asset the first preset button (t1) loads.
		typeface=Typeface.createFromAsset(mActivity.getAssets(), "fonttattoo/Tattoo Valds.ttf");
		edtValue.setTypeface(typeface);
		
		btnOk.setOnClickListener(this);
		bB.setOnClickListener(this);
		bN.setOnClickListener(this);
		bI.setOnClickListener(this);
		bLeft.setOnClickListener(this);
		bCenter.setOnClickListener(this);
		bFonts.setOnClickListener(this);
		bCOlor.setOnClickListener(this);
		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		
		btnSize.setText(textSize+"");
		btnSize.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTextSize(v);
			}
		});
		
		initButtonFont(R.id.t1, "fonttattoo/Tattoo Valds.ttf");
		initButtonFont(R.id.t2, "fonttattoo/Tattoo Rocker.ttf");
		initButtonFont(R.id.t3, "fonttattoo/Tattoo Cowboy.ttf");
		initButtonFont(R.id.t4, "fonttattoo/Tattoo Sentinel.ttf");
		initButtonFont(R.id.t5, "fonttattoo/Tattoo Soul.ttf");
		initButtonFont(R.id.t6, "fonttattoo/Tattoo Beyond.ttf");
		initButtonFont(R.id.t7, "fonttattoo/Tattoo Deja.ttf");
		initButtonFont(R.id.t8, "fonttattoo/Tattoo Anglo.ttf");
		initButtonFont(R.id.t9, "fonttattoo/Tattoo Brown.ttf");
		initButtonFont(R.id.t10, "fonttattoo/Tattoo Anpad.ttf");
		initButtonFont(R.id.t11, "fonttattoo/Tattoo Dark.ttf");
		initButtonFont(R.id.t12, "fonttattoo/Tattoo Alcalina.ttf");
		initButtonFont(R.id.t13, "fonttattoo/Tattoo Flower.ttf");
		initButtonFont(R.id.t14, "fonttattoo/Tattoo Gotisch.ttf");
		initButtonFont(R.id.t15, "fonttattoo/Tattoo Decora.ttf");
		initButtonFont(R.id.t16, "fonttattoo/Tattoo Royal.ttf");
	}
	
	/**
	 * Each click loads a new Typeface from the asset and stores it in the typeface field, so later
	 * bold or italic clicks use this font; the bFonts label is left as it is.
	 */
	private void initButtonFont(int id,final String name){
		Button btnFont=(Button)findViewById(id);
		btnFont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(mActivity,com.fennovo.muiltichoice.R.anim.scale_press));
				typeface = Typeface.createFromAsset(mActivity.getAssets(), name);
				edtValue.setTypeface(typeface);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Focus is turned off while the drawing cache is captured and turned back on afterwards.
		// createBitmap copies the cache, so the result still holds the pixels after the cache is
		// disabled.
		if(v.equals(btnOk)){
			edtValue.clearComposingText();
			edtValue.setFocusable(false);
			edtValue.setFocusableInTouchMode(false);
			
			
			edtValue.setDrawingCacheEnabled(true);
			final Bitmap bitmap = Bitmap.createBitmap(edtValue.getDrawingCache());
			edtValue.setDrawingCacheEnabled(false);
			
			edtValue.setFocusable(true);
			edtValue.setFocusableInTouchMode(true);
			
			readyListener.onOk(bitmap);
		}
		if(v.equals(bB)){
			edtValue.setTypeface(typeface,Typeface.BOLD);
		}
		if(v.equals(bI)){
			edtValue.setTypeface(typeface,Typeface.ITALIC);
		}
		if(v.equals(bN)){
			edtValue.setTypeface(typeface,Typeface.NORMAL);
		}
		if(v.equals(bLeft)){
			edtValue.setGravity(Gravity.CENTER_VERTICAL);
		}
		if(v.equals(bCenter)){
			edtValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		}
		if (v.equals(bFonts)){
			// The font list dialog is built once and reused on later clicks.
			if(dialog_FontChanger==null){
				dialog_FontChanger=new DialogN_FontList(mActivity, new DialogN_FontList.ReadyListener() {
					@Override
					public void onOk(Typeface ty,String name) {
						typeface=ty;
						edtValue.setTypeface(ty);
						// The label drops folder prefixes and extensions; for example,
						// "fonts/Abc.ttf" becomes "Abc".
						bFonts.setText(name.replace("fonts/", "").replace("fonts2/", "").replace(".ttf", "").replace(".otf", ""));
						bFonts.setTypeface(ty);
					}
				});
			}
			dialog_FontChanger.show();
		}
		if(v.equals(bCOlor)){
			// A new colour picker is built on each click. A result of 0 leaves the text colour
			// unchanged.
			DialogN_ColorPicker dialog=new DialogN_ColorPicker(mActivity, new DialogN_ColorPicker.ReadyListener() {
				@Override
				public void onOk(int color) {
					if (color!=0) {
						edtValue.setTextColor(color);
					}
				}
				@Override
				public void onCancel() {
				}
			});
			dialog.show();
			
		}
		
	}

	QuickAction qaTextSize;

	/**
	 * The size menu is built on the first call and reused after that; later calls only show it
	 * anchored at mView.
	 */
	public void showTextSize(View mView) {
		if(qaTextSize==null){
			qaTextSize= new QuickAction(mActivity, 1);
			qaTextSize.setDimissAfterChoice(false);
			qaTextSize.addActionItem(new ActionItem(1, "20", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(2, "25", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(3, "30", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(4, "35", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(5, "40", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(7, "50", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(9, "60", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(11, "70", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(12, "90", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(13, "110", com.fennovo.gridlib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new ActionItem(14, "140", com.fennovo.gridlib.R.drawable.ico_indi));

			qaTextSize.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction source, int pos, int actionId) {
					// actionId is mapped to a size; for example, the item with id 9 gives textSize
					// 60. The size is saved, shown on btnSize and applied to the edit text.
					if (actionId == 1) textSize = 20;
					if (actionId == 2) textSize = 25;
					if (actionId == 3) textSize = 30;
					if (actionId == 4) textSize = 35;
					if (actionId == 5) textSize = 40;
					if (actionId == 6) textSize = 45;
					if (actionId == 7) textSize = 50;
					if (actionId == 8) textSize = 55;
					if (actionId == 9) textSize = 60;
					if (actionId == 10) textSize = 65;
					if (actionId == 11) textSize = 70;
					if (actionId == 12) textSize = 90;
					if (actionId == 13) textSize = 110;
					if (actionId == 14) textSize = 140;
					pref.set("KEY_MTattooTEXTSIZE", textSize);
					btnSize.setText(textSize + "");
					edtValue.setTextSize(textSize);
				}
			});
		}
		qaTextSize.show(mView);
	}
}
