/*
 * Exposes the AndroidflurryModule proxy's methods to Rhino JavaScript as prototype functions, plus
 * two constants, FEMALE and MALE. Rhino resolves a property name to a numeric id with
 * findPrototypeId, registers that id's name and arity in initPrototypeId, and routes calls for the
 * id through execIdCall. execIdCall calls a wrapper method, which checks and converts the script
 * arguments and forwards them to the Java proxy. The first instance of exactly this class is kept
 * in a static field, and every other instance chains its prototype to it; dispose clears that
 * field.
 */
package sg.belvivo;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class AndroidflurryModulePrototype extends KrollModulePrototype {

	
	
	private static final String CLASS_TAG = "AndroidflurryModule";
	private static final String TAG = "AndroidflurryModulePrototype";
	/**
	 * Shared prototype instance, set by the first constructor call on exactly this class and
	 * cleared by dispose; getPrototype depends on it.
	 */
	private static AndroidflurryModulePrototype androidflurryModulePrototype;
	private static final boolean DBG = TiConfig.LOGD;
	public static AndroidflurryModulePrototype getProxyPrototype()
	{
		return androidflurryModulePrototype;
	}
	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}
		androidflurryModulePrototype = null;
	}
	public AndroidflurryModulePrototype()
	{
		super();
		// Instances of subclasses, and any later instance, are not registered, so the first
		// exact-class instance stays the shared prototype until dispose runs.
		if (androidflurryModulePrototype == null && this.getClass().equals(AndroidflurryModulePrototype.class)) {
			androidflurryModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(this.getClass());
		}
		isModule = true;
		// FEMALE is 0 and MALE is 1, as in the Kroll binding. These are the values scripts are
		// expected to pass to setGender.
		putConst("FEMALE", this, 0);
		putConst("MALE", this, 1);
	}
	@Override
	public Scriptable getPrototype()
	{
		// The shared instance inherits from the module base prototype, and any other instance
		// inherits from the shared one, which forms a two-level chain.
		if (this == androidflurryModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		}
		return androidflurryModulePrototype;
	}
	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}
	/**
	 * The new AndroidflurryModule is bound to this object's Rhino counterpart, and the script
	 * arguments and creation URL pass through unchanged.
	 */
	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(AndroidflurryModule.class, getRhinoObject(), args, creationUrl);
	}
	/**
	 * The second argument is optional. If it is absent or null, the proxy receives a null
	 * KrollDict; otherwise the converted JavaScript object must come back as a HashMap. Any
	 * exception, including a failed cast, is rethrown to the script by
	 * Context.throwAsScriptRuntimeEx.
	 */
	public void onEvent(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "onEvent()");
		}

		try {
			// thisObj has already been walked up to an AndroidflurryModulePrototype by execIdCall;
			// getProxy yields the Java proxy that backs it.
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("onEvent"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			KrollDict arg1;
			// Calling onEvent("x") and calling onEvent("x", null) both leave arg1 null.
			if (args.length <= 1) {
				arg1 = null;
			} else if (args[1] == null) {
				arg1 = null;
			} else {
				java.util.HashMap arg1Value;
				arg1Value = (java.util.HashMap) TypeConverter.jsObjectToJavaObject(args[1], thisObj);

				arg1 = new KrollDict(arg1Value);
			}

			proxy.onEvent(arg0, arg1);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setUseHttps(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setUseHttps()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("setUseHttps"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			// Only a real Boolean passes this check, so a script passing 1 or "true" is logged and
			// rejected instead of coerced.
			if (!(args[0] instanceof Boolean)) {
				String errorMsg = "Invalid value, expected type Boolean, got: " + args[0];
				Log.e(TAG, errorMsg);
				throw new IllegalArgumentException(errorMsg);
			}
			boolean arg0 = TypeConverter.jsObjectToJavaBoolean(args[0], thisObj);
			proxy.setUseHttps(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setGender(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setGender()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("setGender"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			// The number is converted without a range check; scripts are expected to pass the
			// module's FEMALE or MALE constant.
			int arg0 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			proxy.setGender(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void onError(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "onError()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			// All three arguments are required, and each one is converted to a Java String before
			// forwarding.
			if (args.length < 3) {
				throw new IllegalArgumentException("onError"
					+ ": Invalid number of arguments. Expected 3 but got " + args.length);
			}

			String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

			String arg1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);

			String arg2 = TypeConverter.jsObjectToJavaString(args[2], thisObj);

			proxy.onError(arg0, arg1, arg2);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setUserID(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setUserID()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("setUserID"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			proxy.setUserID(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setReportLocation(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setReportLocation()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("setReportLocation"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			// As in setUseHttps, a non-Boolean value is logged and rejected before conversion.
			if (!(args[0] instanceof Boolean)) {
				String errorMsg = "Invalid value, expected type Boolean, got: " + args[0];
				Log.e(TAG, errorMsg);
				throw new IllegalArgumentException(errorMsg);
			}
			boolean arg0 = TypeConverter.jsObjectToJavaBoolean(args[0], thisObj);
			proxy.setReportLocation(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setAge(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setAge()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("setAge"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			// The age is forwarded as given after int conversion, with no range check here.
			int arg0 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			proxy.setAge(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void onStartSession(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "onStartSession()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("onStartSession"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			proxy.onStartSession(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes no arguments; any that are passed are ignored.
	 */
	public void onPageView(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "onPageView()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();

			proxy.onPageView();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setContinueSessionMillis(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setContinueSessionMillis()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("setContinueSessionMillis"
					+ ": Invalid number of arguments. Expected 1 but got " + args.length);
			}

			// The value is converted to a Java long, so a script can give durations in
			// milliseconds beyond the int range.
			long arg0 = TypeConverter.jsObjectToJavaLong(args[0], thisObj);
			proxy.setContinueSessionMillis(arg0);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Like onPageView, it takes no arguments and ignores any that are passed.
	 */
	public void onEndSession(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "onEndSession()");
		}

		try {
			AndroidflurryModule proxy = (AndroidflurryModule) ((Proxy) thisObj).getProxy();

			proxy.onEndSession();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Ids run from 1 to 12 without gaps, and MAX_PROTOTYPE_ID must equal the highest one so that
	 * Rhino initialises every id from 1 up to it.
	 */
	private static final int Id_constructor = 1;
	private static final int Id_onEvent = 2;
	private static final int Id_setUseHttps = 3;
	private static final int Id_setGender = 4;
	private static final int Id_onError = 5;
	private static final int Id_setUserID = 6;
	private static final int Id_setReportLocation = 7;
	private static final int Id_setAge = 8;
	private static final int Id_onStartSession = 9;
	private static final int Id_onPageView = 10;
	private static final int Id_setContinueSessionMillis = 11;
	private static final int Id_onEndSession = 12;
	public static final int MAX_PROTOTYPE_ID = Id_onEndSession;
	protected int getMaxPrototypeId() { return MAX_PROTOTYPE_ID; }
	public static final int MAX_INSTANCE_ID = -1;
	/**
	 * Narrows the name by its length and, where two names share a length, by one character, then
	 * confirms the full string. For example, "onEvent" has length 7 and charAt(3) 'v', so it gives
	 * 2; "onEvenX" reaches the same candidate, fails equals, and gives 0, meaning the name is not
	 * a prototype function.
	 */
	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;
		switch (s.length()) {
			// CHECKSTYLE:OFF
			case 6:
				X = "setAge";
				id = Id_setAge;
				break;
			case 7:
				int c = s.charAt(3);
				if (c == 'r') {
					X = "onError";
					id = Id_onError;
				} else if (c == 'v') {
					X = "onEvent";
					id = Id_onEvent;
				}
				break;
			case 9:
				c = s.charAt(3);
				if (c == 'G') {
					X = "setGender";
					id = Id_setGender;
				} else if (c == 'U') {
					X = "setUserID";
					id = Id_setUserID;
				}
				break;
			case 10:
				X = "onPageView";
				id = Id_onPageView;
				break;
			case 11:
				c = s.charAt(0);
				if (c == 'c') {
					X = "constructor";
					id = Id_constructor;
				} else if (c == 's') {
					X = "setUseHttps";
					id = Id_setUseHttps;
				}
				break;
			case 12:
				X = "onEndSession";
				id = Id_onEndSession;
				break;
			case 14:
				X = "onStartSession";
				id = Id_onStartSession;
				break;
			case 17:
				X = "setReportLocation";
				id = Id_setReportLocation;
				break;
			case 24:
				X = "setContinueSessionMillis";
				id = Id_setContinueSessionMillis;
				break;
				// CHECKSTYLE:ON
		}
		// X != s is a quick identity check before equals; X stays null when no candidate matched,
		// and the id is then already 0.
		if (X != null && X != s && !X.equals(s)) {
			id = 0;
		}
		return id;
	}

	@Override
	protected void initPrototypeId(int id)
	{
		int arity;
		String name;
		switch (id) {
			case Id_constructor:
				arity = 0;
				name = "constructor";
				break;
			case Id_onEvent:
				arity = 2;
				name = "onEvent";
				break;
			case Id_setUseHttps:
				arity = 1;
				name = "setUseHttps";
				break;
			case Id_setGender:
				arity = 1;
				name = "setGender";
				break;
			case Id_onError:
				arity = 3;
				name = "onError";
				break;
			case Id_setUserID:
				arity = 1;
				name = "setUserID";
				break;
			case Id_setReportLocation:
				arity = 1;
				name = "setReportLocation";
				break;
			case Id_setAge:
				arity = 1;
				name = "setAge";
				break;
			case Id_onStartSession:
				arity = 1;
				name = "onStartSession";
				break;
			case Id_onPageView:
				arity = 0;
				name = "onPageView";
				break;
			case Id_setContinueSessionMillis:
				arity = 1;
				name = "setContinueSessionMillis";
				break;
			case Id_onEndSession:
				arity = 0;
				name = "onEndSession";
				break;
			default:
				// Ids outside this class's range belong to the base prototype, so registering them
				// is left to it.
				super.initPrototypeId(id);
				return;
		}
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions registered by initPrototypeMethod carry CLASS_TAG, so calls without that tag
		// belong to the base class and go back to it.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		// A method may be invoked on an object that inherits from this prototype, so the chain is
		// walked up to the nearest AndroidflurryModulePrototype. If none is found, thisObj becomes
		// null, and the wrapper's cast then fails and is rethrown to the script.
		while(thisObj != null && !(thisObj instanceof AndroidflurryModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}
		int id = f.methodId();
		
		switch(id) {
			// The constructor id creates a new object from scope and args; every other id calls
			// its wrapper and returns undefined to the script.
			case Id_constructor:
				return jsConstructor(scope, args);
			case Id_onEvent:
				this.onEvent(cx, thisObj, args);
				return Undefined.instance;
			case Id_setUseHttps:
				this.setUseHttps(cx, thisObj, args);
				return Undefined.instance;
			case Id_setGender:
				this.setGender(cx, thisObj, args);
				return Undefined.instance;
			case Id_onError:
				this.onError(cx, thisObj, args);
				return Undefined.instance;
			case Id_setUserID:
				this.setUserID(cx, thisObj, args);
				return Undefined.instance;
			case Id_setReportLocation:
				this.setReportLocation(cx, thisObj, args);
				return Undefined.instance;
			case Id_setAge:
				this.setAge(cx, thisObj, args);
				return Undefined.instance;
			case Id_onStartSession:
				this.onStartSession(cx, thisObj, args);
				return Undefined.instance;
			case Id_onPageView:
				this.onPageView(cx, thisObj, args);
				return Undefined.instance;
			case Id_setContinueSessionMillis:
				this.setContinueSessionMillis(cx, thisObj, args);
				return Undefined.instance;
			case Id_onEndSession:
				this.onEndSession(cx, thisObj, args);
				return Undefined.instance;
			
			default:
				// Reached only for a tagged id with no case above; the message is the numeric id.
				throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	/**
	 * Returns the same string used as the function tag, so the reported class name and the tag
	 * stay in step.
	 */
	public String getClassName()
	{
		return CLASS_TAG;
	}

}
