/*
 * Builds a popup of tappable text rows inside a ScrollView and shows it as a drop-down under an
 * anchor view. Rows are added with addActionItem before show. Each row keeps the position it had
 * when added and reports it, with the item's actionId, to the listener. It then closes the popup
 * unless setDimissAfterChoice(false) was called.
 */
package com.fennovo.quick;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/** A popup list of ActionItems under an anchor view. Orientation 1 stacks them vertically. */
public class QuickAction
{
	private Context mContext;
	private PopupWindow popup;
	private LinearLayout llItems;
	private boolean dimissAfterChoice = true;
	private OnActionItemClickListener listener;

	public interface OnActionItemClickListener
	{
		public void onItemClick(QuickAction source, int pos, int actionId);
	}

	public QuickAction(Context context, int orientation)
	{
		mContext = context;
		llItems = new LinearLayout(context);
		// Any orientation other than 1 lays the rows out horizontally.
		llItems.setOrientation(orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		ScrollView svItems = new ScrollView(context);
		svItems.addView(llItems);
		// Created focusable, so the popup takes key and touch focus while shown.
		popup = new PopupWindow(svItems, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void setDimissAfterChoice(boolean dimissAfterChoice)
	{
		this.dimissAfterChoice = dimissAfterChoice;
	}

	public void addActionItem(final ActionItem item)
	{
		// The position is the row count before this row is added: the first row reports 0, the
		// third reports 2.
		final int pos = llItems.getChildCount();
		TextView tvw = new TextView(mContext);
		tvw.setText(item.title);
		tvw.setTextColor(Color.BLACK);
		tvw.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
		tvw.setPadding(24, 16, 24, 16);
		tvw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at tap time, so it may be set after the rows are added.
				if (listener != null) {
					listener.onItemClick(QuickAction.this, pos, item.actionId);
				}
				if (dimissAfterChoice) {
					popup.dismiss();
				}
			}
		});
		llItems.addView(tvw);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener)
	{
		this.listener = listener;
	}

	public void show(View anchor)
	{
		popup.showAsDropDown(anchor);
	}
}
