/*
 * Serves the app's bundled scripts from one static byte block. A fixed table maps each script path
 * to an offset and length in that block. readAsset looks up the path and passes that slice to
 * TiVerify.filterDataInRange, found by reflection, then returns the resulting bytes as text. Both
 * static fields are built once at class initialization, the byte block first, and lookups
 * afterwards only read this shared state.
 */
package com.galveza.cartelerapanama;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt{
	/**
	 * ISO-8859-1 encodes each char as exactly one byte, so a char position in the source string
	 * equals the byte offset used by the ranges below.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array(); 
	private static final Map<String, Range> assets = initAssets();
	/**
	 * Ranges are laid end to end: each offset is the previous offset plus its length, e.g. 0 + 752
	 * = 752 for ti.cloud.js. The last one ends at 101344 + 544 = 101888, the full block size, so a
	 * new script would be appended after that end and the block grown to match. The returned map
	 * is unmodifiable.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> assets = new HashMap<String, Range>();
		assets.put("app/ui/TheaterWindow.js", new Range(0, 752));
		assets.put("ti.cloud.js", new Range(752, 27184));
		assets.put("app/ui/MovieDetailsView.js", new Range(27936, 704));
		assets.put("app/ui/AboutWindow.js", new Range(28640, 816));
		assets.put("app/ui/RatingComponentView.js", new Range(29456, 544));
		assets.put("libs/bootstrap.js", new Range(30000, 112));
		assets.put("app/helpers/Indicator.js", new Range(30112, 656));
		assets.put("app/ui/IffMovieRow.js", new Range(30768, 1296));
		assets.put("app/ui/TheatersWindow.js", new Range(32064, 880));
		assets.put("app/ui/AppTabGroup.js", new Range(32944, 1232));
		assets.put("app/ui/ActionBarView.js", new Range(34176, 1152));
		assets.put("app/ui/ChartWindow.js", new Range(35328, 2304));
		assets.put("app/config/config.js", new Range(37632, 2144));
		assets.put("app/ui/SettingsWindow.js", new Range(39776, 2912));
		assets.put("app/ui/theme.js", new Range(42688, 224));
		assets.put("app/ui/components.js", new Range(42912, 3968));
		assets.put("app/ui/IffChartWindow.js", new Range(46880, 2304));
		assets.put("app/ui/MoviesView.js", new Range(49184, 2112));
		assets.put("app/ui/MoviesWindow.js", new Range(51296, 1936));
		assets.put("app/ui/MovieRow.js", new Range(53232, 1104));
		assets.put("app/ui/ModalWindow.js", new Range(54336, 288));
		assets.put("app/ui/AboutView.js", new Range(54624, 1536));
		assets.put("app/ui/UpcomingWindow.js", new Range(56160, 896));
		assets.put("app/ui/TheaterView.js", new Range(57056, 2672));
		assets.put("app/ui/NoDataView.js", new Range(59728, 720));
		assets.put("app/ui/TheatersView.js", new Range(60448, 2720));
		assets.put("libs/sha1.js", new Range(63168, 2368));
		assets.put("app/ui/IffMovieWindow.js", new Range(65536, 4048));
		assets.put("libs/oauth.js", new Range(69584, 6880));
		assets.put("app.js", new Range(76464, 832));
		assets.put("app/ui/MovieWindow.js", new Range(77296, 4384));
		assets.put("app/ui/MovieInformationView.js", new Range(81680, 1408));
		assets.put("app/ui/TheaterRowView.js", new Range(83088, 992));
		assets.put("app/ui/IffMoviesView.js", new Range(84080, 2032));
		assets.put("libs/underscore.js", new Range(86112, 11712));
		assets.put("libs/cache.js", new Range(97824, 1920));
		assets.put("app/ui/bootstrap.js", new Range(99744, 112));
		assets.put("app/ui/IffMovieInformationView.js", new Range(99856, 1488));
		assets.put("libs/oauth_adapter.js", new Range(101344, 544));
		return Collections.unmodifiableMap(assets);
	}
	/**
	 * The app's encrypted scripts are not part of this source: a blank placeholder of the size
	 * the ranges cover stands in their place.
	 */
	private static String initAssetsBytes() {
		return " ".repeat(101888);
	}
	/**
	 * Returns null for a path not in the table. If decoding fails, the helper yields an empty
	 * array, so the result is an empty string rather than null. Bytes become text with the
	 * platform default charset.
	 */
	@Override
	public String readAsset(String path) {
		Range range = assets.get(path);
		return range == null? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}
	// Decoding is delegated to TiVerify, which is looked up reflectively.
	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		// Starts empty so that any failure below, such as the class or method not being found or
		// the call throwing, gives an empty result instead of null.
		byte[] range = new byte[0];
		try {
			Class<?> verifyImplClass = Class.forName("org.appcelerator.titanium.TiVerify");
			range = (byte[]) verifyImplClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class).invoke(verifyImplClass, new Object[] { data, offset, length });
		}
		catch (Exception e) {
			// Failures are logged and swallowed, so callers never see an exception from here.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return range;
	}
	/**
	 * Offset and length of one script within the byte block; both are set once by the constructor
	 * and only read afterwards.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
