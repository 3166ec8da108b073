/*
 * Applies an edit-dialog result to one Wednesday slot: the "delete" marker resets the row, a
 * labelled array overwrites it, and null changes nothing. After any change it requeries rows 13 to
 * 18 and gives the activity a fresh list and adapter.
 */
package com.quanolor.curriculumschedule;

import com.quanolor.callback.CourseEditCallback;

import java.util.ArrayList;
import android.database.Cursor;

final class WednesdayCallback implements CourseEditCallback 
{

	final WednesdayActivity activity;
	int position;

	WednesdayCallback(final WednesdayActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}
	
	public final void onCourseEdited( String[] values )
	{
		// 如果信息被更改，重新建立list 及adapter 安全起见
        if ( values != null ) {
    	    // Confirmed edits always start with a label, so values[0] can only be "delete" when
    	    // DeleteClickListener sent it.
    	    if ( values[0].equals( "delete" ) ) { 
        		activity.repository.clearCourse( position + activity.startId );
        		// clearCourse opened a writable helper, and it is closed here before the requery
        		// opens a new one.
        		activity.repository.closeDatabase();
        		// 动态更新 list 的关键，初始化重建 list
        		activity.courses = new ArrayList();
        		// The new list matters because createAdapter appends to its list; reusing the old
        		// one would show every row twice.
        		Cursor cursor = activity.repository.queryCourses( activity.startId, activity.endId );
        		activity.adapter = activity.repository.createAdapter( activity.courses, cursor );
        		cursor.close();
        		activity.repository.closeDatabase();
        		activity.setListAdapter( activity.adapter );
        	} else {
        		// 将新的信息更新到 database
        		activity.repository.updateCourse( values, position + activity.startId );
        		// updateCourse also leaves its helper open, so it is closed here in the same way
        		// as after a delete.
        		activity.repository.closeDatabase();
        		activity.courses = new ArrayList();
        		Cursor cursor = activity.repository.queryCourses( activity.startId, activity.endId );
        		activity.adapter = activity.repository.createAdapter( activity.courses, cursor );
        		cursor.close();
        		activity.repository.closeDatabase();
        		activity.setListAdapter( activity.adapter );
        	}
        }
	}

}
