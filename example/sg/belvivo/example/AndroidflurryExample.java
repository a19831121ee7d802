package sg.belvivo.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import com.galveza.cartelerapanama.AssetCryptImpl;

import sg.belvivo.AndroidflurryModuleBindingGen;
import sg.belvivo.AndroidflurryModulePrototype;

/**
 * Does Titanium's part with the module and the app class:
 * {@code <script.js>} runs a script with Androidflurry made as the Rhino runtime makes it,
 * {@code --kroll <script.js>} runs it with Androidflurry served as the Kroll bridge serves it,
 * {@code --asset <path>} prints what the app's AssetCrypt reads for that path.
 */
public class AndroidflurryExample
{
	public static void main(String[] args) throws IOException
	{
		if (args[0].equals("--asset")) {
			String asset = new AssetCryptImpl().readAsset(args[1]);
			System.out.println(asset == null ? "null" : String.valueOf(asset.length()));
			return;
		}
		try {
			run(Files.readString(Path.of(args[args.length - 1])), args[0].equals("--kroll"));
		} catch (RhinoException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	public static void run(String script, boolean kroll)
	{
		Context cx = Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();
			ScriptableObject.putProperty(scope, "Androidflurry", kroll ? krollModule(scope) : rhinoModule(scope));
			cx.evaluateString(scope, script, "script", 1, null);
		} finally {
			Context.exit();
		}
	}

	private static Scriptable rhinoModule(Scriptable scope)
	{
		// The first prototype made becomes the shared one.
		AndroidflurryModulePrototype prototype = AndroidflurryModulePrototype.getProxyPrototype();
		if (prototype == null) {
			prototype = new AndroidflurryModulePrototype();
		}
		return prototype.jsConstructor(scope, new Object[0]);
	}

	private static Scriptable krollModule(Scriptable scope)
	{
		AndroidflurryModuleBindingGen binding = new AndroidflurryModuleBindingGen();
		KrollModule module = binding.newInstance(new TiContext());
		return new ScriptableObject(scope, ScriptableObject.getObjectPrototype(scope)) {
			@Override
			public String getClassName()
			{
				return binding.getAPIName();
			}

			@Override
			public Object get(String name, Scriptable start)
			{
				Object value = binding.getBinding(name);
				if (value instanceof KrollMethod) {
					KrollMethod method = (KrollMethod) value;
					return new BaseFunction() {
						@Override
						public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
						{
							try {
								return method.invoke(new KrollInvocation(module), args);
							} catch (Exception e) {
								throw Context.throwAsScriptRuntimeEx(e);
							}
						}
					};
				}
				return value == null ? super.get(name, start) : value;
			}
		};
	}
}
