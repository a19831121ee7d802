/*
 * Every test runs under both values of kroll. FlurryAgent's fields are static and are never reset,
 * so their values carry over between tests and between the two runs. For that reason each test
 * reads only the newest list entry, compares against a count taken beforehand, or sets a known
 * value first.
 */
package sg.belvivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.mozilla.javascript.RhinoException;

import com.flurry.android.FlurryAgent;

import sg.belvivo.example.AndroidflurryExample;

/**
 * Runs short scripts through the example, once with the Rhino prototype and once with the
 * Kroll binding, and reads back what reached the Flurry stand-in.
 */
@RunWith(Parameterized.class)
public class AndroidflurryModuleTest
{
	/**
	 * Each Boolean in the returned list becomes one constructor argument and one run of every
	 * test, named from {0}, for example kroll=true.
	 */
	@Parameters(name = "kroll={0}")
	public static List<Boolean> bindings()
	{
		return Arrays.asList(false, true);
	}

	private final boolean kroll;

	public AndroidflurryModuleTest(boolean kroll)
	{
		this.kroll = kroll;
	}

	private void run(String script)
	{
		AndroidflurryExample.run(script, kroll);
	}

	/**
	 * The newest entry is the event from the script that just ran; on an empty list this would
	 * throw.
	 */
	private Object[] lastEvent()
	{
		return FlurryAgent.events.get(FlurryAgent.events.size() - 1);
	}

	@Test
	public void session()
	{
		// The script builds the key itself, so the module must receive the evaluated string key-1.
		run("Androidflurry.onStartSession('key-' + 1)");
		assertEquals("key-1", FlurryAgent.apiKey);
		assertTrue(FlurryAgent.sessionOpen);
		run("Androidflurry.onEndSession()");
		assertFalse(FlurryAgent.sessionOpen);
	}

	@Test
	public void events()
	{
		run("Androidflurry.onEvent('open', {screen: 'home'})");
		assertEquals("open", lastEvent()[0]);
		assertEquals(Collections.singletonMap("screen", "home"), lastEvent()[1]);
		// With the map left out, both paths must hand FlurryAgent null parameters.
		run("Androidflurry.onEvent('plain')");
		assertEquals("plain", lastEvent()[0]);
		assertNull(lastEvent()[1]);
	}

	@Test
	public void error()
	{
		run("Androidflurry.onError('e1', 'boom', 'TypeError')");
		assertArrayEquals(new String[] { "e1", "boom", "TypeError" }, FlurryAgent.errors.get(FlurryAgent.errors.size() - 1));
	}

	@Test
	public void pageView()
	{
		// pageViews keeps counting across tests and runs, so the test checks the increase from a
		// baseline.
		int before = FlurryAgent.pageViews;
		run("Androidflurry.onPageView()");
		assertEquals(before + 1, FlurryAgent.pageViews);
	}

	@Test
	public void user()
	{
		// MALE and FEMALE are read off the module object, and they must reach FlurryAgent as 1 and
		// 0.
		run("Androidflurry.setUserID('u7'); Androidflurry.setAge(30); Androidflurry.setGender(Androidflurry.MALE)");
		assertEquals("u7", FlurryAgent.userId);
		assertEquals(30, FlurryAgent.age);
		assertEquals(1, FlurryAgent.gender);
		run("Androidflurry.setGender(Androidflurry.FEMALE)");
		assertEquals(0, FlurryAgent.gender);
	}

	@Test
	public void options()
	{
		// 10000000000 is above the int maximum of 2147483647, so the exact value comes back only
		// if the path keeps it as a long.
		run("Androidflurry.setUseHttps(true); Androidflurry.setReportLocation(true); Androidflurry.setContinueSessionMillis(10000000000)");
		assertTrue(FlurryAgent.useHttps);
		assertTrue(FlurryAgent.reportLocation);
		assertEquals(10000000000L, FlurryAgent.continueSessionMillis);
		run("Androidflurry.setUseHttps(false); Androidflurry.setReportLocation(false)");
		assertFalse(FlurryAgent.useHttps);
		assertFalse(FlurryAgent.reportLocation);
	}

	@Test
	public void rejectedCalls()
	{
		// A call without errorClass must fail with a message naming onError, and it must not add
		// to the error list.
		int errors = FlurryAgent.errors.size();
		RhinoException tooFew = assertThrows(RhinoException.class, () -> run("Androidflurry.onError('e1', 'boom')"));
		assertTrue(tooFew.getMessage(), tooFew.getMessage().contains("onError"));
		assertEquals(errors, FlurryAgent.errors.size());

		// This sets a known false first, because options() may have left true. The rejected call
		// below must then leave it false.
		run("Androidflurry.setUseHttps(false)");
		RhinoException notBoolean = assertThrows(RhinoException.class, () -> run("Androidflurry.setUseHttps(1)"));
		assertTrue(notBoolean.getMessage(), notBoolean.getMessage().contains("Boolean"));
		assertFalse(FlurryAgent.useHttps);
	}
}
