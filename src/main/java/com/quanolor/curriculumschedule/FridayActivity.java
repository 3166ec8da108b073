/*
 * Lists Friday's course slots, rows 25 to 30, and opens an edit dialog when a row is tapped.
 * FridayCallback later reads and replaces this activity's repository, list and adapter.
 */
package com.quanolor.curriculumschedule;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quanolor.database.CourseRepository;

import java.util.ArrayList;

public class FridayActivity extends ListActivity {
	
	ArrayList courses = null;
	SimpleAdapter adapter = null;
	CourseRepository repository = null;
    /**
     * List position p maps to row p + startId, e.g. position 2 becomes _ID 27.
     */
    final int startId = 25, endId = 30;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_for_days );
		// 初始化课程数组
		courses = new ArrayList();
		// 初始化数据库
        repository = new CourseRepository(this);
        Cursor cursor = repository.queryCourses(startId, endId);
        adapter = repository.createAdapter(courses, cursor);
		// The rows are already copied into courses, so the cursor and the database can be closed
		// before the adapter is set.
		cursor.close();
		repository.closeDatabase();
		setListAdapter( adapter );
	}
	
	@Override  
    protected void onListItemClick(ListView l, View v, int position, long id) {  
		EditCourseDialog dialog = new EditCourseDialog(this, new FridayCallback(this, position));
		// 显示set 对话框
		dialog.show();
        super.onListItemClick(l, v, position, id);      
    }
	
}
