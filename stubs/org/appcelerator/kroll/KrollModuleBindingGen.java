// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollModuleBindingGen
{
	protected final Map<String, Object> bindings = new HashMap<String, Object>();

	/**
	 * Names a subclass doesn't know: only what is in the map, or null.
	 */
	public Object getBinding(String key)
	{
		return bindings.get(key);
	}
}
