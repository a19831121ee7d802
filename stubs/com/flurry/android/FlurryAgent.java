// Stand-in for the Flurry SDK, an outside analytics service: it sends nothing, keeps what it
// was told in plain fields that a run or a test can read back, and prints one line per call.
package com.flurry.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlurryAgent
{
	public static String apiKey;
	public static boolean sessionOpen;
	/** Each event as { eventId, parameters }; parameters are null when none were given. */
	public static final List<Object[]> events = new ArrayList<Object[]>();
	/** Each error as { errorId, message, errorClass }. */
	public static final List<String[]> errors = new ArrayList<String[]>();
	public static int pageViews;
	public static String userId;
	public static int age;
	public static int gender = -1;
	public static boolean useHttps;
	public static boolean reportLocation;
	public static long continueSessionMillis;

	private static void print(String call)
	{
		System.out.println("FlurryAgent." + call);
	}

	public static void onStartSession(String apiKey)
	{
		FlurryAgent.apiKey = apiKey;
		sessionOpen = true;
		print("onStartSession(" + apiKey + ")");
	}

	public static void onEndSession()
	{
		sessionOpen = false;
		print("onEndSession()");
	}

	public static void onEvent(String eventId, Map<String, Object> parameters)
	{
		events.add(new Object[] { eventId, parameters });
		print("onEvent(" + eventId + ", " + parameters + ")");
	}

	public static void onError(String errorId, String message, String errorClass)
	{
		errors.add(new String[] { errorId, message, errorClass });
		print("onError(" + errorId + ", " + message + ", " + errorClass + ")");
	}

	public static void onPageView()
	{
		pageViews++;
		print("onPageView()");
	}

	public static void setUserID(String userId)
	{
		FlurryAgent.userId = userId;
		print("setUserID(" + userId + ")");
	}

	public static void setAge(int age)
	{
		FlurryAgent.age = age;
		print("setAge(" + age + ")");
	}

	public static void setGender(int gender)
	{
		FlurryAgent.gender = gender;
		print("setGender(" + gender + ")");
	}

	public static void setUseHttps(boolean useHttps)
	{
		FlurryAgent.useHttps = useHttps;
		print("setUseHttps(" + useHttps + ")");
	}

	public static void setReportLocation(boolean reportLocation)
	{
		FlurryAgent.reportLocation = reportLocation;
		print("setReportLocation(" + reportLocation + ")");
	}

	public static void setContinueSessionMillis(long milliseconds)
	{
		continueSessionMillis = milliseconds;
		print("setContinueSessionMillis(" + milliseconds + ")");
	}
}
