package com.quanolor.callback;

/**
 * course is null for no change, has "delete" in course[0] to clear the slot, or holds four
 * prefixed fields to save.
 */
public interface CourseEditCallback 
{
	/**
     * dialog 的callback，相当于dialog 的listener
     * 
     * @param course
     */
    public void onCourseEdited( String[] course );
	
}
