// Stand-in for Titanium's runtime: only what this project calls.
package org.appcelerator.kroll;

import java.util.Map;

import org.appcelerator.kroll.runtime.rhino.TypeConverter;

public class KrollConverter
{
	private static final KrollConverter instance = new KrollConverter();

	public static KrollConverter getInstance()
	{
		return instance;
	}

	/**
	 * Converts a script value to the type a binding asks for. A value it can't convert is
	 * returned as it is, so that the binding's cast reports the wrong type.
	 */
	@SuppressWarnings("unchecked")
	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> type)
	{
		if (value instanceof Number) {
			Number number = (Number) value;
			if (type == Integer.class) {
				return number.intValue();
			} else if (type == Long.class) {
				return number.longValue();
			} else if (type == Byte.class) {
				return number.byteValue();
			}
		} else if (value instanceof CharSequence && type == String.class) {
			return value.toString();
		} else if (value instanceof Map && type == KrollDict.class) {
			return new KrollDict((Map<String, Object>) TypeConverter.jsObjectToJavaObject(value, null));
		}
		return value;
	}

	/**
	 * An argument left out has no value of its own.
	 */
	public Object getDefaultValue(Class<?> type)
	{
		return null;
	}
}
