/*
 * Holds a sticker's two picture urls: IItemActivity shows urlThuml in the grid and scales url into
 * the sticker itself.
 */
package com.fennovo.bean;

/** One sticker picture: its thumbnail and full picture, both file:///android_asset/ urls. */
public class Bean_Photo
{
	private String urlThuml, url;

	public Bean_Photo(String urlThuml, String url, boolean isAsset)
	{
		this.urlThuml = urlThuml;
		this.url = url;
	}

	public String getUrlThuml()
	{
		return urlThuml;
	}

	public String getUrl()
	{
		return url;
	}
}
