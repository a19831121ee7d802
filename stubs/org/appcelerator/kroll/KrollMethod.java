// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

public abstract class KrollMethod
{
	protected final String name;

	public KrollMethod(String name)
	{
		this.name = name;
	}

	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
