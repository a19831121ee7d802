package sg.belvivo;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import com.flurry.android.FlurryAgent;

/**
 * The Androidflurry module: each script call is handed on to the Flurry SDK.
 */
public class AndroidflurryModule extends KrollModule
{
	public AndroidflurryModule(TiContext tiContext)
	{
		super(tiContext);
	}

	public void onStartSession(String apiKey)
	{
		FlurryAgent.onStartSession(apiKey);
	}

	public void onEndSession()
	{
		FlurryAgent.onEndSession();
	}

	/**
	 * parameters is null when the script leaves them out.
	 */
	public void onEvent(String eventId, KrollDict parameters)
	{
		FlurryAgent.onEvent(eventId, parameters);
	}

	public void onError(String errorId, String message, String errorClass)
	{
		FlurryAgent.onError(errorId, message, errorClass);
	}

	public void onPageView()
	{
		FlurryAgent.onPageView();
	}

	public void setUserID(String userId)
	{
		FlurryAgent.setUserID(userId);
	}

	public void setAge(int age)
	{
		FlurryAgent.setAge(age);
	}

	/**
	 * Takes the byte the Kroll binding passes and the int the Rhino prototype passes.
	 */
	public void setGender(int gender)
	{
		FlurryAgent.setGender(gender);
	}

	public void setUseHttps(boolean useHttps)
	{
		FlurryAgent.setUseHttps(useHttps);
	}

	public void setReportLocation(boolean track)
	{
		FlurryAgent.setReportLocation(track);
	}

	public void setContinueSessionMillis(long milliseconds)
	{
		FlurryAgent.setContinueSessionMillis(milliseconds);
	}
}
