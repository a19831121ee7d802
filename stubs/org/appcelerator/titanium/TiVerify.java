// Stand-in for Titanium's runtime: only what this project calls.
// The real one decrypts the app's scripts; this one hands the range on as it is and decodes nothing.
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
