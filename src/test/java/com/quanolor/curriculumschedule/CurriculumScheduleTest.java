/*
 * Drives CurriculumSchedule under Robolectric through its five day tabs, each a ListActivity of
 * six sections, and checks both what the lists show and what CourseRepository stores. The helpers
 * build on one another: start builds the activity, day switches tab and returns that tab's
 * activity, open clicks a row to get the EditCourseDialog, type and press fill it in and close it,
 * and row and stored read back the screen and the database. Section ids run day by day, so
 * position p of day tab maps to _ID tab*6+p+1. The seed helper writes such rows before start, so
 * the app loads them when it opens.
 */
package com.quanolor.curriculumschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ListActivity;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.quanolor.database.CourseRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurriculumScheduleTest {

	/**
	 * The index of TITLES is the tab index, and the index of SECTIONS is the list position.
	 */
	private static final String[] TITLES = { "周一", "周二", "周三", "周四", "周五" };
	private static final String[] SECTIONS = { "第一节", "第二节", "第三节", "第四节", "第五节", "第六节" };
	/**
	 * An empty section shows four empty texts, so its row joins to four bars followed by the
	 * section label.
	 */
	private static final String BLANK = "||||";

	/**
	 * Held so that a test can destroy the activity built by start and then start a fresh one.
	 */
	private ActivityController<CurriculumSchedule> controller;

	private CurriculumSchedule start() {
		controller = Robolectric.buildActivity(CurriculumSchedule.class).setup();
		// Runs whatever setup left queued on the main looper, so the screen has settled before the
		// test reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	private static ListActivity day(CurriculumSchedule app, int tab) {
		app.getTabHost().setCurrentTab(tab);
		shadowOf(Looper.getMainLooper()).idle();
		// After the switch and the idle, getCurrentActivity returns the chosen day's list
		// activity.
		return (ListActivity) app.getCurrentActivity();
	}

	/** The row as the list shows it: course, classroom, teacher, single week and section label. */
	private static String row(ListActivity day, int position) {
		ListView list = day.getListView();
		// Asks the adapter for a fresh view of that position, so the texts are exactly what the
		// adapter binds now.
		View view = list.getAdapter().getView(position, null, list);
		int[] ids = { R.id.course_name, R.id.classroom, R.id.teacher_name, R.id.is_single_week, R.id.classnum };
		String[] texts = new String[ids.length];
		for (int i = 0; i < ids.length; ++i) {
			texts[i] = ((TextView) view.findViewById(ids[i])).getText().toString();
		}
		return String.join("|", texts);
	}

	private static Dialog open(ListActivity day, int position) {
		ListView list = day.getListView();
		// The position also serves as the row id, and the click must leave the dialog as the
		// latest one ShadowDialog has seen.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof EditCourseDialog && dialog.isShowing());
		return dialog;
	}

	private static void type(Dialog dialog, String name, String classroom, String teacher) {
		((EditText) dialog.findViewById(R.id.get_course_name)).setText(name);
		((EditText) dialog.findViewById(R.id.get_classroom)).setText(classroom);
		((EditText) dialog.findViewById(R.id.get_teacher_name)).setText(teacher);
	}

	private static void press(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Every button must close the dialog, including confirm with a blank name.
		assertFalse(dialog.isShowing());
	}

	/** Saves a section through the app's own repository, before the app starts. */
	private static void seed(int id, String name) {
		CourseRepository repository = new CourseRepository(RuntimeEnvironment.getApplication());
		// The fields go in with the labels the list shows, yet stored returns them bare: seed(9,
		// "Math") reads back as "Math,R,T,是".
		repository.updateCourse(new String[] { "课程名称: " + name, "教室: R", "教师姓名: T", "单周: 是" }, id);
		repository.closeDatabase();
	}

	/** The stored row at this _ID: course_name, class_room, teacher_name, single_week. */
	private static String stored(int id) {
		CourseRepository repository = new CourseRepository(RuntimeEnvironment.getApplication());
		// Passing the same id as both bounds yields that single row; column 0 is skipped, and
		// columns 1 to 4 hold the four fields.
		Cursor cursor = repository.queryCourses(id, id);
		cursor.moveToFirst();
		// String concatenation turns a null course name into the text "null", which the delete
		// test relies on.
		String text = cursor.getString(1) + "," + cursor.getString(2) + "," + cursor.getString(3) + "," + cursor.getString(4);
		cursor.close();
		repository.closeDatabase();
		return text;
	}

	@Test
	public void startsWithFiveDayTabsAndMondaysList() {
		CurriculumSchedule app = start();
		TabHost tabHost = app.getTabHost();
		assertEquals(5, tabHost.getTabWidget().getTabCount());
		for (int tab = 0; tab < 5; ++tab) {
			View indicator = tabHost.getTabWidget().getChildTabViewAt(tab);
			assertEquals(TITLES[tab], ((TextView) indicator.findViewById(android.R.id.title)).getText().toString());
		}
		assertTrue(app.getCurrentActivity() instanceof MondayActivity);
		assertEquals(6, ((ListActivity) app.getCurrentActivity()).getListView().getAdapter().getCount());
		controller.pause().stop().destroy();
	}

	@Test
	public void eachDayListsItsOwnSixSections() {
		for (int tab = 0; tab < 5; ++tab) {
			// tab*6+tab+1 puts each day's course at position tab: 1 is Monday's first section, 8
			// is Tuesday's second, and so on up to 29, Friday's fifth. Each day therefore shows
			// one filled cell and five blanks.
			seed(tab * 6 + tab + 1, "C" + tab);
		}
		CurriculumSchedule app = start();
		for (int tab = 0; tab < 5; ++tab) {
			ListActivity day = day(app, tab);
			assertEquals(6, day.getListView().getAdapter().getCount());
			for (int position = 0; position < 6; ++position) {
				assertEquals(position == tab ? "课程名称: C" + tab + "|教室: R|教师姓名: T|单周: 是|" + SECTIONS[position]
						: BLANK + SECTIONS[position], row(day, position));
			}
		}
	}

	@Test
	public void confirmSavesTheSectionInItsOwnDay() {
		CurriculumSchedule app = start();
		for (int tab = 0; tab < 5; ++tab) {
			ListActivity day = day(app, tab);
			// Position 5-tab maps to _ID tab*6+6-tab, so Monday's position 5 is 6 and Friday's
			// position 1 is 26; a wrong day offset would store the course in another day's row.
			Dialog dialog = open(day, 5 - tab);
			type(dialog, "Math" + tab, "A101", "Li");
			((RadioGroup) dialog.findViewById(R.id.single_week_select)).check(R.id.is_single_week);
			press(dialog, R.id.confirm_button);
			assertEquals("Math" + tab + ",A101,Li,是", stored(tab * 6 + 6 - tab));
			assertEquals("课程名称: Math" + tab + "|教室: A101|教师姓名: Li|单周: 是|" + SECTIONS[5 - tab], row(day, 5 - tab));
		}
	}

	@Test
	public void confirmStoresUnknownForBlanksAndNoUnlessSingleWeekIsChosen() {
		ListActivity monday = day(start(), 0);
		Dialog dialog = open(monday, 0);
		// A course may be called "delete": it arrives prefixed, so it is saved, not cleared.
		type(dialog, "delete", "", "");
		press(dialog, R.id.confirm_button);
		assertEquals("课程名称: delete|教室: 未知|教师姓名: 未知|单周: 否|第一节", row(monday, 0));

		dialog = open(monday, 1);
		type(dialog, "Art", "B2", "Wu");
		RadioGroup group = (RadioGroup) dialog.findViewById(R.id.single_week_select);
		// Child 1 is the second radio button; with it checked the stored single_week is 否, the
		// same as when no choice is made, as in the first dialog above.
		group.check(group.getChildAt(1).getId());
		press(dialog, R.id.confirm_button);
		assertEquals("Art,B2,Wu,否", stored(2));
	}

	@Test
	public void confirmWithBlankCourseNameChangesNothing() {
		// _ID 9 falls in Tuesday's range of 7 to 12, at position 2, the third section.
		seed(9, "Math");
		ListActivity tuesday = day(start(), 1);
		Dialog dialog = open(tuesday, 2);
		type(dialog, "", "A101", "Li");
		press(dialog, R.id.confirm_button);
		// A blank name leaves both the screen and the database exactly as seeded.
		assertEquals("课程名称: Math|教室: R|教师姓名: T|单周: 是|第三节", row(tuesday, 2));
		assertEquals("Math,R,T,是", stored(9));
	}

	@Test
	public void cancelChangesNothing() {
		// _ID 16 is Wednesday's position 3, the fourth section.
		seed(16, "Math");
		ListActivity wednesday = day(start(), 2);
		Dialog dialog = open(wednesday, 3);
		type(dialog, "Art", "A101", "Li");
		press(dialog, R.id.cancel_button);
		assertEquals("课程名称: Math|教室: R|教师姓名: T|单周: 是|第四节", row(wednesday, 3));
		assertEquals("Math,R,T,是", stored(16));
	}

	@Test
	public void deleteClearsTheSectionOfItsOwnDay() {
		for (int tab = 0; tab < 5; ++tab) {
			seed(tab * 6 + tab + 1, "Math");
		}
		CurriculumSchedule app = start();
		for (int tab = 0; tab < 5; ++tab) {
			ListActivity day = day(app, tab);
			press(open(day, tab), R.id.delete_button);
			assertEquals(BLANK + SECTIONS[tab], row(day, tab));
			// A cleared row keeps its _ID, with a null name and the same defaults a blank entry
			// gets.
			assertEquals("null,未知,未知,否", stored(tab * 6 + tab + 1));
		}
	}

	@Test
	public void savedSectionsShowAgainWhenTheAppStartsAnew() {
		Dialog dialog = open(day(start(), 4), 5);
		type(dialog, "Music", "Hall", "Zhao");
		press(dialog, R.id.confirm_button);
		// The next start builds a new activity on the same database, so only what was saved can
		// reach the second screen.
		controller.pause().stop().destroy();

		// No single-week choice was made, so the row shows 否.
		assertEquals("课程名称: Music|教室: Hall|教师姓名: Zhao|单周: 否|第六节", row(day(start(), 4), 5));
	}

	@Test
	public void menuShowsTheAuthorToastAndExitClosesEveryTab() {
		CurriculumSchedule app = start();
		ListActivity friday = day(app, 4);
		Menu menu = new RoboMenu(app);
		assertTrue(app.onCreateOptionsMenu(menu));
		assertEquals(2, menu.size());

		// The first item only shows a toast and leaves the app running.
		app.onOptionsItemSelected(menu.findItem(R.id.menu_settings1));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("作者Rowan"));
		assertFalse(app.isFinishing());

		app.onOptionsItemSelected(menu.findItem(R.id.menu_settings2));
		assertTrue(app.isFinishing());
		controller.pause().stop().destroy();
		// The tab's own activity is destroyed along with its host, so exiting ends every day.
		assertTrue(friday.isDestroyed());
	}
}
