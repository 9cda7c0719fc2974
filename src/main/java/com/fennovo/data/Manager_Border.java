/*
 * Builds the border choices as a new list on each call, in the order the border bar shows them, so
 * a tapped image's index selects its border.
 */
package com.fennovo.data;

import com.fennovo.bean.Bean_Mess;
import com.fennovo.tattoomyphotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class Manager_Border
{
	/** Item 0 stands for "no border"; the others each hold a border drawable. */
	public static List<Bean_Mess> frameList()
	{
		List<Bean_Mess> listItem = new ArrayList<Bean_Mess>();
		listItem.add(new Bean_Mess("", R.drawable.border0));
		listItem.add(new Bean_Mess("", R.drawable.border1));
		listItem.add(new Bean_Mess("", R.drawable.border2));
		listItem.add(new Bean_Mess("", R.drawable.border3));
		return listItem;
	}
}
