package com.fennovo.main;

import com.fennovo.bean.Bean_Photo;

import java.util.ArrayList;
import java.util.List;

public class Data_Cross
{
	/***
	 * init listPhoto_Cross
	 */

	public static List<Bean_Photo> init()
	{
		List<Bean_Photo> listItem = new ArrayList<Bean_Photo>();
		String n = "cross";
		String folder = "data/" + n;
		for (int i = 1; i <= 24; i++){
			// Both path arguments get the same URI; for example, i = 3 gives "cross (3).png".
			listItem.add(new Bean_Photo("file:///android_asset/" + folder + "/" + n + " (" + i + ").png", "file:///android_asset/" + folder + "/" + n + " (" + i + ").png", true));
		}// end for
		return listItem;
	}
}
