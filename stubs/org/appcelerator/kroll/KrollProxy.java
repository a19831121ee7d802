// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class KrollProxy implements KrollProxySupport
{
	public static final Object UNDEFINED = Undefined.instance;

	/**
	 * Makes the native side of a script object created by a prototype's constructor.
	 */
	public static KrollProxySupport createProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject, Object[] args, String creationUrl)
	{
		try {
			return proxyClass.getConstructor(TiContext.class).newInstance(new TiContext());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Unable to create " + proxyClass.getName(), e);
		}
	}
}
