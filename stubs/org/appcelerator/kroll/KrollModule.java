// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

public class KrollModule extends KrollProxy
{
	public KrollModule(TiContext context)
	{
	}
}
