/*
 * Holds a choice's id, label and left icon resource, which QuickAction reads when it builds the
 * choice's row.
 */
package com.fennovo.quick;

/** One choice of a QuickAction. */
public class ActionItem
{
	int actionId, icon;
	String title;

	public ActionItem(int actionId, String title, int icon)
	{
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}
}
