/*
 * Shows the messages' texts in a ListView built in code; a tap closes the dialog and passes the
 * Bean_Mess at that position to onItemClick. setListItem can swap the list while the dialog
 * exists, but only after onCreate, since it sets the adapter on lvw.
 */
package com.fennovo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fennovo.bean.Bean_Mess;
import com.fennovo.tattoomyphotoeditor.R;

import java.util.ArrayList;
import java.util.List;

/** A list of messages; a tap closes it and hands the message on. */
public class DialogN_SMSList extends Dialog
{
	private List<Bean_Mess> listItem;
	private ReadyListener readyListener;
	private ListView lvw;

	public interface ReadyListener
	{
		public void onItemClick(Bean_Mess mess);
	}

	public DialogN_SMSList(Activity macti, List<Bean_Mess> listItem, ReadyListener readyListener)
	{
		super(macti, R.style.DialogTheme);
		this.listItem = listItem;
		this.readyListener = readyListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		lvw = new ListView(getContext());
		setContentView(lvw);
		lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions map straight onto listItem, because the adapter's texts are built from
				// it in the same order.
				dismiss();
				readyListener.onItemClick(listItem.get(position));
			}
		});
		setListItem(listItem);
	}

	public void setListItem(List<Bean_Mess> listItem)
	{
		// Kept next to the adapter, so a later tap reads the same list the rows show.
		this.listItem = listItem;
		List<String> listText = new ArrayList<String>();
		for (Bean_Mess mess : listItem) {
			listText.add(mess.getMess());
		}
		lvw.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, listText));
	}
}
