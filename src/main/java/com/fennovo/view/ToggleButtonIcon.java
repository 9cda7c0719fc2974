/*
 * Adds setIcon, which places a drawable resource above the text at its own size; a resource id of
 * 0 removes it.
 */
package com.fennovo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/** A ToggleButton that shows an icon above its text. */
public class ToggleButtonIcon extends ToggleButton
{
	public ToggleButtonIcon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setIcon(int res)
	{
		setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
	}
}
