/*
 * Describes one functions-bar entry; IItemActivity.initView turns each into a button and picks its
 * behaviour from which constructor built it, so the fields left unset decide the entry's kind.
 */
package com.fennovo.bean;

import android.view.View;

import java.util.List;

/**
 * One entry of the functions bar. An entry with a list shows it as a second bar, one with only a
 * listener calls onClick, one with an id is a function of the activity itself.
 */
public class Bean_HListview
{
	private String title;
	/**
	 * Both listener constructors set id to -1; only the three-argument form gives a chosen id,
	 * such as 5 for picking a photo.
	 */
	private int icon, id;
	private List<Bean_Mess> list;
	private ReadyListener readyListener;

	public interface ReadyListener
	{
		public void onItemClick(View view, int index);
		public void onClick(View view);
	}

	public Bean_HListview(String title, int icon, int id)
	{
		this.title = title;
		this.icon = icon;
		this.id = id;
	}

	public Bean_HListview(String title, int icon, ReadyListener readyListener)
	{
		this(title, icon, -1);
		this.readyListener = readyListener;
	}

	public Bean_HListview(String title, int icon, List<Bean_Mess> list, ReadyListener readyListener)
	{
		this(title, icon, readyListener);
		this.list = list;
	}

	public String getTitle()
	{
		return title;
	}

	public int getIcon()
	{
		return icon;
	}

	public int getId()
	{
		return id;
	}

	public List<Bean_Mess> getList()
	{
		return list;
	}

	public ReadyListener getReadyListener()
	{
		return readyListener;
	}
}
