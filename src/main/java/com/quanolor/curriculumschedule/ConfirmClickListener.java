/*
 * Turns the edit dialog's inputs into a four-entry labelled array for the dialog's callback, then
 * dismisses the dialog. If the course name is empty, it sends null instead.
 */
package com.quanolor.curriculumschedule;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
	
	final EditCourseDialog dialog;
	
	ConfirmClickListener(final EditCourseDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void onClick(View v) 
	{
		if ( dialog.courseNameInput.getText().toString().equals( "" ) ) {
			dialog.callback.onCourseEdited( null );
			dialog.dismiss();
		}
		else {
			// Each entry keeps its display prefix, e.g. "教室: A101", because
			// CourseRepository.updateCourse strips the prefixes by fixed length; the order and the
			// prefixes must stay as written.
			String[] array = new String[4];
			array[0] = "课程名称: " + dialog.courseNameInput.getText().toString();
			array[1] = "教室: " + (dialog.classroomInput.getText().toString().equals( "" ) ? "未知"
								: dialog.classroomInput.getText().toString());
			array[2] = "教师姓名: " + (dialog.teacherNameInput.getText().toString().equals( "" ) ? "未知"
								: dialog.teacherNameInput.getText().toString());
			array[3] = "单周: " + (dialog.singleWeekGroup.getCheckedRadioButtonId() == R.id.is_single_week ? "是" : "否");
			// 更改信息，销毁持续时间短的对话框
			dialog.callback.onCourseEdited( array );
			dialog.dismiss();
		}
	}
	
}
