/*
 * Connects the JavaScript-facing names of the Androidflurry module to Java calls on an
 * AndroidflurryModule proxy. The constructor registers two byte constants under their names and
 * eleven method names mapped to null. The first time getBinding is asked for one of those method
 * names, it builds a KrollMethod and caches it in the shared bindings map. Each KrollMethod checks
 * the argument count and converts each JavaScript argument with KrollConverter. It records each
 * argument on the invocation, then casts the invocation's proxy to AndroidflurryModule and calls
 * the Java method of the same name. The remaining methods report the API names, id and proxy
 * class, and create module instances from a TiContext.
 */
package sg.belvivo;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class AndroidflurryModuleBindingGen extends KrollModuleBindingGen
{
	// APINames
	private static final String FULL_API_NAME = "Androidflurry";
	private static final String SHORT_API_NAME = "Androidflurry";

	// ID
	private static final String ID = "sg.belvivo";

	// Method Bindings
	private static final String METHOD_onEvent = "onEvent";
	private static final String METHOD_setGender = "setGender";
	private static final String METHOD_onError = "onError";
	private static final String METHOD_setAge = "setAge";
	private static final String METHOD_setContinueSessionMillis = "setContinueSessionMillis";
	private static final String METHOD_setUserID = "setUserID";
	private static final String METHOD_setUseHttps = "setUseHttps";
	private static final String METHOD_onStartSession = "onStartSession";
	private static final String METHOD_onPageView = "onPageView";
	private static final String METHOD_onEndSession = "onEndSession";
	private static final String METHOD_setReportLocation = "setReportLocation";

	// Constants
	private static final String CONST_FEMALE = "FEMALE";
	private static final String CONST_MALE = "MALE";

	
	// Bindings
	public AndroidflurryModuleBindingGen()
	{
		// FEMALE and MALE are stored as ready byte values 0 and 1, so getBinding returns them
		// straight from the map. setGender converts its argument to Byte, so script code can pass
		// these constants back in.
		bindings.put(CONST_FEMALE, (byte) 0);
		bindings.put(CONST_MALE, (byte) 1);
		// A null value marks a method name whose KrollMethod has not been built yet; getBinding
		// treats null as the signal to construct and cache it. Registration order here does not
		// matter, because lookups go by key.
		bindings.put(METHOD_setUseHttps, null);
		bindings.put(METHOD_onEvent, null);
		bindings.put(METHOD_setGender, null);
		bindings.put(METHOD_onError, null);
		bindings.put(METHOD_setUserID, null);
		bindings.put(METHOD_setReportLocation, null);
		bindings.put(METHOD_setAge, null);
		bindings.put(METHOD_onStartSession, null);
		bindings.put(METHOD_onPageView, null);
		bindings.put(METHOD_setContinueSessionMillis, null);
		bindings.put(METHOD_onEndSession, null);
	}

	/**
	 * Left empty, so no bindings depend on a particular bridge or module instance.
	 */
	public void bindContextSpecific(KrollBridge bridge, KrollProxy module) {
	}
	@Override
	public Object getBinding(String key)
	{
		// A non-null hit is either a constant or a KrollMethod built on an earlier call, and it is
		// returned without going through the if chain below.
		Object result = bindings.get(key);
		if (result == null) {
			if (key.equals(METHOD_setUseHttps)) {
				result = new KrollMethod(METHOD_setUseHttps) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						// The count check runs before __args[0] is read, so a call with no
						// arguments is rejected by the binding utility instead of failing on the
						// array index.
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setUseHttps);
						KrollArgument __arg1 = new KrollArgument("useHttps");
						__arg1.setOptional(false);
						Object __conv1;
						boolean useHttps;
						// The converter is asked for a Boolean; the cast below turns any other
						// result type into an IllegalArgumentException that names the argument and
						// the method.
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Boolean.class);
						try {
							useHttps = (Boolean) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected Boolean type for argument \"useHttps\" in \"setUseHttps\", but got " + __conv1);
						}
						// Recording the converted value on the invocation before the module call
						// keeps the invocation's argument list in the same order as the declared
						// parameters.
						__arg1.setValue(useHttps);
						__invocation.addArgument(__arg1);
						((AndroidflurryModule) __invocation.getProxy()).setUseHttps(useHttps);
						// The Java setters return nothing, so script code always receives
						// undefined.
						return KrollProxy.UNDEFINED;
					}
				};
				// Caching the built method means later lookups of this name take the fast path
				// above and reuse the same KrollMethod object.
				bindings.put(METHOD_setUseHttps, result);
			} else if (key.equals(METHOD_onEvent)) {
				result = new KrollMethod(METHOD_onEvent) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						// Only one argument is demanded even though two are read, because
						// "parameters" is optional.
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_onEvent);
						KrollArgument __arg1 = new KrollArgument("eventId");
						__arg1.setOptional(false);
						Object __conv1;
						String eventId;
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
						try {
							eventId = (String) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"eventId\" in \"onEvent\", but got " + __conv1);
						}
						__arg1.setValue(eventId);
						__invocation.addArgument(__arg1);
						KrollDict parameters;
						KrollArgument __arg2 = new KrollArgument("parameters");
						__arg2.setOptional(true);
						// The second argument is converted only if it was passed; for example
						// onEvent("signup") has length 1 and takes the default branch, while
						// onEvent("signup", {a: 1}) converts the object to a KrollDict.
						if (__args.length >= 2) {
							__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], KrollDict.class);
							try {
								parameters = (KrollDict) __conv1;
							} catch (ClassCastException e) {
								throw new IllegalArgumentException("Expected org.appcelerator.kroll.KrollDict type for argument \"parameters\" in \"onEvent\", but got " + __conv1);
							}
						} else {
							// The argument is flagged as defaulted, and its value comes from the
							// converter's default for KrollDict rather than from script input.
							__arg2.setValueDefault(true);
							parameters = (KrollDict) KrollConverter.getInstance().getDefaultValue(KrollDict.class);
						}
						__arg2.setValue(parameters);
						__invocation.addArgument(__arg2);
						((AndroidflurryModule) __invocation.getProxy()).onEvent(eventId, parameters);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_onEvent, result);
			} else if (key.equals(METHOD_setGender)) {
				result = new KrollMethod(METHOD_setGender) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setGender);
						KrollArgument __arg1 = new KrollArgument("gender");
						__arg1.setOptional(false);
						Object __conv1;
						byte gender;
						// The argument is converted to Byte to match the type of the FEMALE and
						// MALE constants.
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Byte.class);
						try {
							gender = (Byte) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected Byte type for argument \"gender\" in \"setGender\", but got " + __conv1);
						}
						__arg1.setValue(gender);
						__invocation.addArgument(__arg1);
						((AndroidflurryModule) __invocation.getProxy()).setGender(gender);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_setGender, result);
			} else if (key.equals(METHOD_onError)) {
				result = new KrollMethod(METHOD_onError) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						// All three arguments are required, and this check is what makes the
						// direct reads of __args[1] and __args[2] below safe.
						KrollBindingUtils.assertRequiredArgs(__args, 3, METHOD_onError);
						KrollArgument __arg1 = new KrollArgument("errorId");
						__arg1.setOptional(false);
						Object __conv1;
						String errorId;
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
						try {
							errorId = (String) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"errorId\" in \"onError\", but got " + __conv1);
						}
						__arg1.setValue(errorId);
						__invocation.addArgument(__arg1);
						KrollArgument __arg2 = new KrollArgument("message");
						__arg2.setOptional(false);
						// Each argument gets its own conversion variable, so each error message
						// reports the value that failed for that argument.
						Object __conv2;
						String message;
						__conv2 = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], String.class);
						try {
							message = (String) __conv2;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"message\" in \"onError\", but got " + __conv2);
						}
						__arg2.setValue(message);
						__invocation.addArgument(__arg2);
						KrollArgument __arg3 = new KrollArgument("errorClass");
						__arg3.setOptional(false);
						Object __conv3;
						String errorClass;
						__conv3 = KrollConverter.getInstance().convertJavascript(__invocation, __args[2], String.class);
						try {
							errorClass = (String) __conv3;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"errorClass\" in \"onError\", but got " + __conv3);
						}
						__arg3.setValue(errorClass);
						__invocation.addArgument(__arg3);
						((AndroidflurryModule) __invocation.getProxy()).onError(errorId, message, errorClass);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_onError, result);
			} else if (key.equals(METHOD_setUserID)) {
				result = new KrollMethod(METHOD_setUserID) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						// Same pattern as setUseHttps, but the single argument is converted to a
						// String.
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setUserID);
						KrollArgument __arg1 = new KrollArgument("userId");
						__arg1.setOptional(false);
						Object __conv1;
						String userId;
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
						try {
							userId = (String) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"userId\" in \"setUserID\", but got " + __conv1);
						}
						__arg1.setValue(userId);
						__invocation.addArgument(__arg1);
						((AndroidflurryModule) __invocation.getProxy()).setUserID(userId);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_setUserID, result);
			} else if (key.equals(METHOD_setReportLocation)) {
				result = new KrollMethod(METHOD_setReportLocation) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						// One required argument, converted to Boolean and passed on to
						// setReportLocation.
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setReportLocation);
						KrollArgument __arg1 = new KrollArgument("track");
						__arg1.setOptional(false);
						Object __conv1;
						boolean track;
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Boolean.class);
						try {
							track = (Boolean) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected Boolean type for argument \"track\" in \"setReportLocation\", but got " + __conv1);
						}
						__arg1.setValue(track);
						__invocation.addArgument(__arg1);
						((AndroidflurryModule) __invocation.getProxy()).setReportLocation(track);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_setReportLocation, result);
			} else if (key.equals(METHOD_setAge)) {
				result = new KrollMethod(METHOD_setAge) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setAge);
						KrollArgument __arg1 = new KrollArgument("age");
						__arg1.setOptional(false);
						Object __conv1;
						int age;
						// The converter is asked for an Integer, and the cast result is unboxed
						// into an int before the call.
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Integer.class);
						try {
							age = (Integer) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected Integer type for argument \"age\" in \"setAge\", but got " + __conv1);
						}
						__arg1.setValue(age);
						__invocation.addArgument(__arg1);
						((AndroidflurryModule) __invocation.getProxy()).setAge(age);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_setAge, result);
			} else if (key.equals(METHOD_onStartSession)) {
				result = new KrollMethod(METHOD_onStartSession) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_onStartSession);
						KrollArgument __arg1 = new KrollArgument("apiKey");
						__arg1.setOptional(false);
						Object __conv1;
						String apiKey;
						// The single required String is handed unchanged to onStartSession.
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
						try {
							apiKey = (String) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"apiKey\" in \"onStartSession\", but got " + __conv1);
						}
						__arg1.setValue(apiKey);
						__invocation.addArgument(__arg1);
						((AndroidflurryModule) __invocation.getProxy()).onStartSession(apiKey);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_onStartSession, result);
			} else if (key.equals(METHOD_onPageView)) {
				result = new KrollMethod(METHOD_onPageView) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						((AndroidflurryModule) __invocation.getProxy()).onPageView();
						// No arguments are read or counted, so any values passed from script code
						// are ignored.
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_onPageView, result);
			} else if (key.equals(METHOD_setContinueSessionMillis)) {
				result = new KrollMethod(METHOD_setContinueSessionMillis) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setContinueSessionMillis);
						KrollArgument __arg1 = new KrollArgument("milliseconds");
						__arg1.setOptional(false);
						Object __conv1;
						long milliseconds;
						// The converter is asked for a Long because the Java setter takes a long
						// millisecond count.
						__conv1 = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Long.class);
						try {
							milliseconds = (Long) __conv1;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected Long type for argument \"milliseconds\" in \"setContinueSessionMillis\", but got " + __conv1);
						}
						__arg1.setValue(milliseconds);
						__invocation.addArgument(__arg1);
						((AndroidflurryModule) __invocation.getProxy()).setContinueSessionMillis(milliseconds);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_setContinueSessionMillis, result);
			} else if (key.equals(METHOD_onEndSession)) {
				result = new KrollMethod(METHOD_onEndSession) {
					public Object invoke(KrollInvocation __invocation, Object[] __args)
						throws Exception
					{
						((AndroidflurryModule) __invocation.getProxy()).onEndSession();
						// Like onPageView, this takes no arguments and returns undefined.
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put(METHOD_onEndSession, result);
			} else {
				// Keys that are not this module's method names are resolved by the base binding
				// class, which may supply inherited bindings.
				result = super.getBinding(key);
			}
		}
		// The result is either the cached value, a freshly built and cached method, or whatever
		// the base class returned.
		return result;
	}

	public String getAPIName()
	{
		// The full and short API names hold the same string here.
		return FULL_API_NAME;
	}

	public String getShortAPIName()
	{
		// Returns the shortened API name, which is identical to the full name in this module.
		return SHORT_API_NAME;
	}

	public String getId()
	{
		// The id is the package name string.
		return ID;
	}

	public KrollModule newInstance(TiContext context)
	{
		// Each call creates a new module bound to the given context; no instance is cached here.
		return new AndroidflurryModule(context);
	}

	public Class<? extends KrollProxy> getProxyClass()
	{
		// The class reported here must match the cast used in every KrollMethod above, or
		// invocation.getProxy() would not be an AndroidflurryModule.
		return AndroidflurryModule.class;
	}

	public boolean isModule()
	{
		// Returning true marks this binding as a module rather than a plain proxy.
		return true;
	}
}
