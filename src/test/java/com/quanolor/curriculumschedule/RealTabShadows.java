/*
 * Replaces Robolectric's tab-related shadows with empty ones, so the real TabHost, TabActivity and
 * ActivityGroup code runs and actually starts each tab's activity.
 */
package com.quanolor.curriculumschedule;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of the tab classes are fakes that never start a tab's activity. These
 * empty ones, listed in robolectric.properties, let the framework's own tab code run instead.
 */
public final class RealTabShadows {

	/**
	 * These shadows add no implementation methods, so every call reaches the framework class
	 * itself.
	 */
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {}

	@Implements(TabActivity.class)
	public static class Tabs extends ShadowActivity {}

	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {}

	/** Robolectric's ActivityThread has no system context for this check, which LocalActivityManager makes. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class Sandbox {
		/**
		 * This always answers false, so every intent LocalActivityManager starts is treated as an
		 * ordinary activity intent.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
