// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

/**
 * A script object whose methods are served by its prototype map and whose native side is a
 * Kroll proxy.
 */
public abstract class Proxy extends IdScriptableObject
{
	protected boolean isModule;
	private KrollProxySupport proxy;

	public Proxy()
	{
		activatePrototypeMap(getMaxPrototypeId());
	}

	protected abstract int getMaxPrototypeId();

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

	public KrollProxySupport getProxy()
	{
		return proxy;
	}

	public Scriptable getRhinoObject()
	{
		return this;
	}

	/**
	 * Makes a new script object of this prototype's class, with its native side.
	 */
	public Scriptable jsConstructor(Scriptable scope, Object[] args)
	{
		Proxy object;
		try {
			object = getClass().getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Unable to create " + getClassName(), e);
		}
		object.setParentScope(scope);
		object.proxy = object.createProxy(null, args);
		return object;
	}
}
