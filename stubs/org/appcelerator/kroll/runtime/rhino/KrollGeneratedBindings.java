// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashSet;
import java.util.Set;

public class KrollGeneratedBindings
{
	private static final Set<Class<? extends Proxy>> usedPrototypeClasses = new HashSet<Class<? extends Proxy>>();

	public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass)
	{
		usedPrototypeClasses.add(prototypeClass);
	}
}
