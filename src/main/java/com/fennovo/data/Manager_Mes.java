/*
 * Builds the stock messages as a new list on each call, in list order, each with drawable id 0
 * since only the text is shown.
 */
package com.fennovo.data;

import com.fennovo.bean.Bean_Mess;

import java.util.ArrayList;
import java.util.List;

public class Manager_Mes
{
	public static List<Bean_Mess> listMessage()
	{
		List<Bean_Mess> listItem = new ArrayList<Bean_Mess>();
		for (String mess : new String[] { "Love you forever", "Born to be wild", "Never give up", "Carpe diem", "Family first" }) {
			listItem.add(new Bean_Mess(mess, 0));
		}
		return listItem;
	}
}
