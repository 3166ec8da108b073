/*
 * Reads and writes course slots in the courses table and turns a range of rows into a
 * SimpleAdapter for a day list. queryCourses, clearCourse and updateCourse each open a new helper
 * and leave it open, so callers must call closeDatabase afterwards. After queryCourses, the caller
 * first passes the cursor to createAdapter and closes the cursor. updateCourse expects the
 * labelled array that the edit dialog builds.
 */
package com.quanolor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.SimpleAdapter;

import com.quanolor.curriculumschedule.R;

import java.util.HashMap;
import java.util.List;

public final class CourseRepository {
	
	private Context context;
	/**
	 * Each open call replaces this helper, and closeDatabase closes only the most recent one; the
	 * field is null until the first open call.
	 */
	private CourseDbHelper dbHelper = null;
	
	 // 为SimpleAdapter构建暂存区  
    private static final String[] columnNames = new String[] { "course_name", "class_room", "teacher_name", "single_week", "class_num" };  
    /**
     * Parallel to columnNames: the value under the key at index i is shown in the view at index i.
     */
    private static final int[] viewIds = new int[] { R.id.course_name, R.id.classroom, R.id.teacher_name, R.id.is_single_week, R.id.classnum };  
    /**
     * There is one label per slot of a day, so a queried range must hold at most six rows.
     */
    private static final String[] sectionLabels = new String[] { "第一节", "第二节", "第三节", "第四节", "第五节", "第六节" };
	
	public CourseRepository(Context ctx) {
		this.context = ctx;
	}
	
	public final Cursor queryCourses(int start, int end) {
   	 dbHelper = new CourseDbHelper(context);
   	 SQLiteDatabase db = dbHelper.getReadableDatabase();
   	 // 从数据库中逐条取出数据  
   	 Log.d("database", "打开数据库getCursor");
   	 // BETWEEN includes both ends, so start 25 and end 30 return six rows in _ID order.
   	 Cursor cursor = db.query("courses", CourseDbHelper.courseColumns, "_ID BETWEEN " + start + " AND " + end, 
   			 null, null, null, "_ID ASC");
   	 return cursor;
   }
   
   /** cursor -> list -> SimpleAdapter
    * @return SimpleAdapter*/
   public final SimpleAdapter createAdapter(List list, Cursor cursor) {
   	 // Counts the rows read so far to pick each row's section label; with ascending _IDs, the
   	 // first row gets 第一节.
   	 int sectionCount = 0;
   	 while (cursor.moveToNext()) {  
   		HashMap<String, String> map = new HashMap<String, String>();  
          String courseName = cursor.getString(cursor.getColumnIndex("course_name"));
          String classroom = cursor.getString(cursor.getColumnIndex("class_room"));
          String teacherName = cursor.getString(cursor.getColumnIndex("teacher_name"));
          String isSingleWeek = cursor.getString(cursor.getColumnIndex("single_week"));
          String sectionLabel = sectionLabels[sectionCount++];
          
          // A null course_name means an empty slot, so every field is blanked and only the section
          // label shows; otherwise each field gets its display prefix.
          if (courseName == null) {
       	   courseName = "";
       	   classroom = "";
       	   teacherName = "";
       	   isSingleWeek = "";
          }
          else {
       	   courseName = "课程名称: " + courseName;
       	   classroom = "教室: " + classroom;
       	   teacherName = "教师姓名: " + teacherName;
       	   isSingleWeek = "单周: " + isSingleWeek;
          }
      
          map.put("course_name", courseName);  
          map.put("class_room", classroom);  
          map.put("teacher_name", teacherName);  
          map.put("single_week", isSingleWeek);  
          map.put("class_num", sectionLabel);
          // This appends to the caller's list, so callers pass a new list each time to avoid
          // duplicate rows.
          list.add( map );  
   	 }
   	 // list 内的元素放进 adapter 中
   	 SimpleAdapter adapter = new SimpleAdapter(context, list, R.layout.listview, columnNames, viewIds);
   	 return adapter;
   }
   
   /** close Database */
   public final void closeDatabase() {
   	 dbHelper.close();
   	 Log.d("database", "关闭数据库closeDB");
   }
   
   /** 清除该节课 */
   public final void clearCourse(int id) {
		// Deleting the row and then inserting it again restores the same defaults that
		// CourseDbHelper seeds.
		ContentValues values = new ContentValues();
	 	values.put("_ID", id);
      values.putNull("course_name");
      values.put("class_room", "未知");
      values.put("teacher_name", "未知");
      values.put("single_week", "否");

      // The writable database stays open until the caller calls closeDatabase.
      dbHelper = new CourseDbHelper(context);
      SQLiteDatabase db = dbHelper.getWritableDatabase();
   	 	// 删除 _ID = id 的一条记录 
   	 	db.delete("courses", "_ID=?", new String[] { id + "" });
   	 	// 插入一条空记录
      	db.insert("courses", null, values);
   }
   
   /** 更新该节课*/
   public final void updateCourse(String[] values, int id) {
   	 // "课程名称: xxxx" -> "xxxx"
   	 StringBuilder[] contents = new StringBuilder[4];
   
   	 contents[0] = new StringBuilder(values[0]);
       contents[1] = new StringBuilder(values[1]);
       contents[2] = new StringBuilder(values[2]);
       contents[3] = new StringBuilder(values[3]);
       // Each prefix is stripped by its fixed length, e.g. "教室: A101" loses four characters and
       // becomes "A101". A string shorter than its prefix becomes empty, because delete stops at
       // the end of the string.
       contents[0].delete(0, 6);
       contents[1].delete(0, 4);
       contents[2].delete(0, 6); 
       contents[3].delete(0, 4); 

       // 对应 contents = ( course_name, class_room, teacher_name, single_week )
       String[] contentsValues = new String[4];
       contentsValues[0] = contents[0].toString();
       contentsValues[1] = contents[1].toString();
       contentsValues[2] = contents[2].toString();
       contentsValues[3] = contents[3].toString();

       // 存储 对应数据库表 Courses 的 5 个字段
       ContentValues contentValues = new ContentValues();
       contentValues.put("_ID", id);
       contentValues.put("course_name", contentsValues[0]);
       contentValues.put("class_room", contentsValues[1]);
       contentValues.put("teacher_name", contentsValues[2]);
       contentValues.put("single_week", contentsValues[3]);
       dbHelper = new CourseDbHelper(context);
       SQLiteDatabase db = dbHelper.getWritableDatabase();
       Log.d("database", "打开数据库updateDatabase");
       // Only the row matching id changes; _ID is written back with the same value.
       db.update("courses", contentValues, "_ID=?", new String[] { id + "" });
       Log.d("database", "更新数据库完成updateDatabase");
   }

}
