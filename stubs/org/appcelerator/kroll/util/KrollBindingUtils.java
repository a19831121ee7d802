// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll.util;

public class KrollBindingUtils
{
	public static void assertRequiredArgs(Object[] args, int count, String name)
	{
		if (args.length < count) {
			throw new IllegalArgumentException(name + ": Invalid number of arguments. Expected " + count + " but got " + args.length);
		}
	}
}
