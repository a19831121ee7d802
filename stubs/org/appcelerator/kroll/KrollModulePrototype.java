// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Scriptable;

/**
 * Base of the module prototypes. The stand-in has no shared members of its own, so its
 * prototype is null and a module's prototype chain ends at the module's own prototype.
 */
public abstract class KrollModulePrototype extends Proxy
{
	public static Scriptable getProxyPrototype()
	{
		return null;
	}
}
