/*
 * Builds the list once in onCreate, so the entries are whatever the assets held when the dialog
 * was created. Entries keep folder order, fonts first and then fonts2, each in the order
 * AssetManager.list returns.
 */
package com.fennovo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fennovo.tattoomyphotoeditor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Lists the fonts under assets fonts/ and fonts2/; a tap hands the font and its path on. */
public class DialogN_FontList extends Dialog
{
	private Activity mActivity;
	private ReadyListener readyListener;

	public interface ReadyListener
	{
		public void onOk(Typeface ty, String name);
	}

	public DialogN_FontList(Activity macti, ReadyListener readyListener)
	{
		super(macti, R.style.DialogTheme);
		mActivity = macti;
		this.readyListener = readyListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final List<String> listName = new ArrayList<String>();
		for (String folder : new String[] { "fonts", "fonts2" }) {
			// A folder that can't be listed is skipped, so the other folder's fonts still appear.
			try {
				for (String file : mActivity.getAssets().list(folder)) {
					// The path keeps its folder, such as fonts/A.ttf, because createFromAsset
					// needs the full asset path.
					listName.add(folder + "/" + file);
				}
			} catch (IOException e) {
			}
		}
		ListView lvw = new ListView(getContext());
		lvw.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, listName));
		lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String name = listName.get(position);
				// createFromAsset throws when the file can't be made into a font, so every file in
				// these folders must be one.
				readyListener.onOk(Typeface.createFromAsset(mActivity.getAssets(), name), name);
				dismiss();
			}
		});
		setContentView(lvw);
	}
}
