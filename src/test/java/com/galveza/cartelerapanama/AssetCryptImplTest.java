/*
 * Checks that AssetCryptImpl returns text for two listed paths and null for a path it does not
 * list.
 */
package com.galveza.cartelerapanama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AssetCryptImplTest
{
	@Test
	public void readsListedRangesAndNullForOthers()
	{
		AssetCryptImpl crypt = new AssetCryptImpl();
		assertEquals(832, crypt.readAsset("app.js").length());
		assertEquals(544, crypt.readAsset("libs/oauth_adapter.js").length());
		// The lookup is case-sensitive, because App.js differs from app.js only in its first
		// letter.
		assertNull(crypt.readAsset("App.js"));
	}
}
