/*
 * Opens CurriculumSchedule, then visits every tab in turn and prints the tab title followed by
 * each row of that day's list. It asserts nothing, so it passes whenever the screens can be built.
 */
package com.quanolor.curriculumschedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: opens CurriculumSchedule as its launcher does, under Robolectric, and prints
 * what the screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		CurriculumSchedule app = Robolectric.buildActivity(CurriculumSchedule.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TabHost tabHost = app.getTabHost();
		// Uses the tab widget's own count, so it visits every tab the app creates.
		for (int tab = 0; tab < tabHost.getTabWidget().getTabCount(); ++tab) {
			tabHost.setCurrentTab(tab);
			// The idle lets the newly selected tab's activity start before getCurrentActivity is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			View indicator = tabHost.getTabWidget().getChildTabViewAt(tab);
			System.out.println("== " + ((TextView) indicator.findViewById(android.R.id.title)).getText());
			ListView list = ((ListActivity) app.getCurrentActivity()).getListView();
			for (int row = 0; row < list.getAdapter().getCount(); ++row) {
				View view = list.getAdapter().getView(row, null, list);
				// Each line starts with the section label; an empty section prints only that label
				// and its spacing.
				System.out.println(text(view, R.id.classnum) + "  " + text(view, R.id.course_name) + " "
						+ text(view, R.id.classroom) + " " + text(view, R.id.teacher_name) + " "
						+ text(view, R.id.is_single_week));
			}
		}
	}

	/**
	 * Each id must name a TextView in the row layout, or the cast throws.
	 */
	private static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}
}
