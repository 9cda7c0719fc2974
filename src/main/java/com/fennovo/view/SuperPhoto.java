/*
 * getmMatrix returns the live field, not a copy, so changes to it take effect only when passed
 * back through setImageMatrix.
 */
package com.fennovo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

/** A sticker: drawn through its own matrix, which the touch code moves and scales. */
public class SuperPhoto extends ImageView
{
	private Matrix mMatrix = new Matrix();
	private float mScaleFactor = 1f, mFocusX, mFocusY;

	public SuperPhoto(Context context)
	{
		super(context);
	}

	public Matrix getmMatrix()
	{
		return mMatrix;
	}

	public float getmScaleFactor()
	{
		return mScaleFactor;
	}

	public float getmFocusX()
	{
		return mFocusX;
	}

	public float getmFocusY()
	{
		return mFocusY;
	}
}
