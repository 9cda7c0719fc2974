/*
 * A Button that only passes its constructor on; the (Context, AttributeSet) form is the one layout
 * inflation uses.
 */
package com.fennovo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonIcon extends Button
{
	public ButtonIcon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
