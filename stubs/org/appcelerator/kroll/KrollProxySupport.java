// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

/**
 * What a Rhino proxy object holds as its native side.
 */
public interface KrollProxySupport
{
}
