/*
 * Pairs a text with a drawable id; stock messages leave the id 0, borders leave the text empty.
 */
package com.fennovo.bean;

/** A message text, or a border drawable. */
public class Bean_Mess
{
	private String mess;
	private int res;

	public Bean_Mess(String mess, int res)
	{
		this.mess = mess;
		this.res = res;
	}

	public String getMess()
	{
		return mess;
	}

	public int getRes()
	{
		return res;
	}
}
