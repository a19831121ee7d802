// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll.util;

public class KrollAssetHelper
{
	/**
	 * What an app hands the runtime to read its packaged scripts.
	 */
	public interface AssetCrypt
	{
		String readAsset(String path);
	}
}
