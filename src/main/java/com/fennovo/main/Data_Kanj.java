package com.fennovo.main;

import com.fennovo.bean.Bean_Photo;

import java.util.ArrayList;
import java.util.List;

public class Data_Kanj
{
	/***
	 * init listPhoto_Kanj
	 */

	public static List<Bean_Photo> init()
	{
		List<Bean_Photo> listItem = new ArrayList<Bean_Photo>();
		String n = "text";
		String folder = "data/" + n;
		for (int i = 1; i <= 48; i++){
			// Both path arguments get the same URI; for example, i = 3 gives "text (3).png".
			listItem.add(new Bean_Photo("file:///android_asset/" + folder + "/" + n + " (" + i + ").png", "file:///android_asset/" + folder + "/" + n + " (" + i + ").png", true));
		}// end for
		return listItem;
	}
}
