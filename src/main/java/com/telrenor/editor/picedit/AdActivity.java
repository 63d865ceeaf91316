/*
 * Supplies BaseSplashActivity's container id and ad identifiers from resources; the overrides are
 * final, so subclasses such as FiltersActivity cannot change them.
 */
package com.telrenor.editor.picedit;

import com.telrenor.splash.BaseSplashActivity;

public abstract class AdActivity extends BaseSplashActivity {
	
	@Override
	public final void setupContainer() {
		containerId = IdResources.parent;
	}
	
	@Override
	public final void configureAdIds() {
		adUnitId = getString(StringResources.banner_ad_unit_id);
	}

	@Override
	public final void configureOptions() {
		appId = getString(StringResources.intestitial_ad_unit_id);
	}
}
