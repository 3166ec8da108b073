/*
 * Opens the Course.db SQLite database at version 1. When the database is first created, it builds
 * the courses table and seeds it with thirty empty course slots.
 */
package com.quanolor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CourseDbHelper extends SQLiteOpenHelper { // 继承 SQLiteOpenHelper

	public CourseDbHelper(Context context) 
	{
	    super(context, "Course.db", null, 1);  
	} 
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("I am Create");
	    db.execSQL("CREATE TABLE courses ( _ID INTEGER PRIMARY KEY, course_name TEXT, class_room TEXT, teacher_name TEXT, single_week TEXT)");
	    ContentValues values;
	    // Rows 1 to 30 give six slots for each of five weekdays; a null course_name marks a slot
	    // as empty.
	    for (int i = 1; i <= 30; ++i) {
	   	    values = new ContentValues();
	 	    	values.put("_ID", i);
	        values.putNull("course_name");
	        values.put("class_room", "未知");
	        values.put("teacher_name", "未知");
	        values.put("single_week", "否");

	        db.insert("courses", null, values);
	    }
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * The column order, with _ID first, that CourseRepository.queryCourses requests.
	 */
	public static final String[] courseColumns = new String[] { "_ID", "course_name", "class_room", "teacher_name", "single_week" };

}
