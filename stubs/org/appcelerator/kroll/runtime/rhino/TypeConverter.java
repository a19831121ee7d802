// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class TypeConverter
{
	public static String jsObjectToJavaString(Object value, Scriptable scope)
	{
		return value == null || Undefined.isUndefined(value) ? null : Context.toString(value);
	}

	public static boolean jsObjectToJavaBoolean(Object value, Scriptable scope)
	{
		return Context.toBoolean(value);
	}

	public static int jsObjectToJavaInt(Object value, Scriptable scope)
	{
		return (int) Context.toNumber(value);
	}

	public static long jsObjectToJavaLong(Object value, Scriptable scope)
	{
		return (long) Context.toNumber(value);
	}

	/**
	 * A script object becomes a HashMap of its properties, a script string a String, and
	 * undefined null; anything else is returned as it is.
	 */
	public static Object jsObjectToJavaObject(Object value, Scriptable scope)
	{
		if (value instanceof Scriptable && !(value instanceof Function)) {
			Scriptable object = (Scriptable) value;
			HashMap<String, Object> map = new HashMap<String, Object>();
			for (Object id : object.getIds()) {
				Object property = id instanceof Integer ? object.get((Integer) id, object) : object.get((String) id, object);
				map.put(String.valueOf(id), jsObjectToJavaObject(property, scope));
			}
			return map;
		} else if (value instanceof CharSequence) {
			return value.toString();
		}
		return Undefined.isUndefined(value) ? null : value;
	}
}
