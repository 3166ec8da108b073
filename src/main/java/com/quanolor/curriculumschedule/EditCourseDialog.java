/*
 * Shows a form for one course slot, with three text inputs, a single-week radio group and confirm,
 * cancel and delete buttons. Each button gets its own listener. The listener reads the inputs
 * directly and reports the result to the callback given at construction.
 */
package com.quanolor.curriculumschedule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quanolor.callback.CourseEditCallback;

/**
 * 继承的是Dialog 类，而不是Activity 了
 *
 */
public final class EditCourseDialog extends Dialog {
	
	/**
	 * These fields are package-private so the button listeners in this package can read the
	 * inputs. All of them stay null until onCreate binds them.
	 */
	EditText courseNameInput = null;
    EditText classroomInput = null;
    EditText teacherNameInput = null;
    RadioGroup singleWeekGroup = null;   
    private Button confirmButton = null;
    private Button cancelButton = null;
    private Button deleteButton = null;
    
    /**
     * Receives the edit result: null for an empty name, a labelled array on confirm, or the
     * "delete" marker.
     */
    CourseEditCallback callback = null;
    
    /**
     * 通过构造函数传入编辑完成后的回调
     * @param context
     * @param callback
     */
    
	public EditCourseDialog(Context context, CourseEditCallback callback) {
		super(context);
		this.callback = callback;
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_dialog_set );
       
        courseNameInput = (EditText) findViewById( R.id.get_course_name );
        classroomInput = (EditText) findViewById(  R.id.get_classroom );
        teacherNameInput = (EditText) findViewById(  R.id.get_teacher_name );
        singleWeekGroup = (RadioGroup) findViewById(  R.id.single_week_select );
        confirmButton = (Button) findViewById(  R.id.confirm_button );
        cancelButton = (Button) findViewById(  R.id.cancel_button );
        deleteButton = (Button) findViewById(  R.id.delete_button );
        
        // 先设置点击事件的处理方式，用类来专门实现OnClickListener中的
        // onClick() 的功能
        confirmButton.setOnClickListener( new ConfirmClickListener(this) );
        // The listeners are attached only after the views are found, because each listener reads
        // the input fields when it is clicked.
        cancelButton.setOnClickListener( new CancelClickListener(this) );
        deleteButton.setOnClickListener( new DeleteClickListener(this) );
	}

}
