// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.titanium.kroll;

public class KrollBridge
{
}
