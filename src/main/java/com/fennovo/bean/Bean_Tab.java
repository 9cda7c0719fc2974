/*
 * Keeps a tab's toggle so IItemActivity can uncheck every other tab when one is checked.
 */
package com.fennovo.bean;

import com.fennovo.view.ToggleButtonIcon;

/** A tab of the sticker browser's left column. */
public class Bean_Tab
{
	private ToggleButtonIcon tb;

	public Bean_Tab(String title, ToggleButtonIcon tb)
	{
		this.tb = tb;
	}

	public ToggleButtonIcon getTb()
	{
		return tb;
	}
}
