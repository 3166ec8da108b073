/*
 * Hosts five tabs, one per weekday, and each tab runs its own list activity. onCreate builds the
 * tabs, centres the tab titles on older platforms and stores a few views from this activity's
 * layout in static fields. The options menu shows an about message or closes the activity. The
 * manager initialised in onCreate is destroyed in onDestroy before the superclass teardown.
 */
package com.quanolor.curriculumschedule;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.exmobwin.MobWINManager;

/**
 * @Project Curriculum Schedule
 * 
 * 按周一至周五划分，用 TabHost 控制Tab，每一个Tab 用 ListActivity
 * 
 * 在每个对应的 ListActivity 中存储该周需要的数据，显示该周的课程表
 * 
 * 引入数据库DB，对 DB 中的数据进行增删改查，完成业务逻辑
 * 
 * Monday = 1, Tuesday = 7, Wednesday = 13, Thursday = 19, Friday = 25;
 * 
 */

public class CurriculumSchedule extends TabActivity {
	
	/**
	 * These are static so other classes can reach them. They stay null until onCreate runs, and
	 * each later onCreate overwrites them with that instance's views.
	 */
	public static TextView courseNameView = null;
	public static TextView classroomView = null;
	public static TextView teacherNameView = null;
	public static TextView singleWeekView = null;
	public static TextView hiddenView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_schedule);
        // Initialised before any tab is added; onDestroy pairs this call with
        // MobWINManager.destroy.
        MobWINManager.init(this, 1);
        TabHost tabHost = getTabHost();
        
        // Each tab's content is an Intent for a separate ListActivity, so each weekday keeps its
        // own list and its own range of database rows.
        tabHost.addTab(tabHost.newTabSpec("monday").setIndicator("周一")
        		.setContent(new Intent().setClass(this, MondayActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("tuesday").setIndicator("周二")
        		.setContent(new Intent().setClass(this, TuesdayActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("wednesday").setIndicator("周三")
        		.setContent(new Intent().setClass(this, WednesdayActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("thursday").setIndicator("周四")
        		.setContent(new Intent().setClass(this, ThursdayActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("friday").setIndicator("周五")
        		.setContent(new Intent().setClass(this, FridayActivity.class)));
        // Below API 14 the tab indicators are re-laid out so their titles sit centred; newer
        // platforms skip this step.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
    	  	adjustTabLayout(tabHost);
    	}
                
        courseNameView = (TextView) findViewById( R.id.course_name );
        classroomView = (TextView) findViewById( R.id.classroom );
        teacherNameView = (TextView) findViewById( R.id.teacher_name );
        singleWeekView = (TextView) findViewById( R.id.is_single_week );

    }
    
    /**
     * API 14 以下，将每个 Tab 的标题居中
     * @param tabHost
     */
    private static void adjustTabLayout( TabHost tabHost ) {
    	final TabWidget tabWidget = tabHost.getTabWidget();
    	RelativeLayout.LayoutParams rp;
    	TextView textView;
    	for ( int index = 0; index < tabWidget.getChildCount(); ++index ) {
    		// This assumes every indicator holds a title view whose layout params are
    		// RelativeLayout params; otherwise the cast throws.
    		textView = (TextView) tabWidget.getChildAt(index).findViewById( android.R.id.title );
    		rp = (RelativeLayout.LayoutParams)textView.getLayoutParams();
    		// Passing 0 removes the bottom-alignment rule, so it no longer pulls the title down
    		// against the centring rule added next.
    		rp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, 0 );
    		rp.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
    	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_curriculum_schedule, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_settings1:
        	// Shows an about message for the long toast duration.
        	Toast toast1 = Toast.makeText(this, "作者Rowan制作的第一个android程序\n非常感谢你的使用！\nRowan表示会再接再厉的！", Toast.LENGTH_LONG);
        	toast1.show();
            break;
        case R.id.menu_settings2:
        	// Finishing the host activity also ends the tabs it hosts, and onDestroy then runs.
        	finish();
            break;
        default:
            break;
        }
        // Items handled above still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onDestroy() {
    	MobWINManager.destroy();
    	super.onDestroy();
	} 

}
