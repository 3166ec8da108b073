/*
 * Closes the edit dialog through cancel when its cancel button is tapped, without calling the
 * dialog's callback.
 */
package com.quanolor.curriculumschedule;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{

	final EditCourseDialog dialog;
	
	CancelClickListener(final EditCourseDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onClick( View v ) {
		// 取消，关闭对话框
		dialog.cancel();
	}
}
