// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

/**
 * One call from a script: the proxy it is made on and the arguments the binding has read.
 */
public class KrollInvocation
{
	private final KrollProxy proxy;
	private final List<KrollArgument> arguments = new ArrayList<KrollArgument>();

	public KrollInvocation(KrollProxy proxy)
	{
		this.proxy = proxy;
	}

	public KrollProxy getProxy()
	{
		return proxy;
	}

	public void addArgument(KrollArgument argument)
	{
		arguments.add(argument);
	}
}
