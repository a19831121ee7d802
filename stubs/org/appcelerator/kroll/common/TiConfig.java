// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll.common;

public class TiConfig
{
	/** Debug logging, off as in a release build. */
	public static final boolean LOGD = false;
}
