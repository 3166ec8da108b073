/*
 * Sends the dialog's callback a four-slot array that holds only the "delete" marker, then
 * dismisses the dialog; each day callback checks for this marker first.
 */
package com.quanolor.curriculumschedule;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener
{
	
	final EditCourseDialog dialog;
	
	DeleteClickListener(final EditCourseDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void onClick( View v ) {
		// 通知删除该节课，关闭对话框
		String[] array = new String[4];
		array[0] = "delete";
		dialog.callback.onCourseEdited( array );
    	dialog.dismiss();
	}
	
}
