package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valrira.pmhallsubstudy.bean.ChapterData;
import com.valrira.pmhallsubstudy.bean.IndexItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of one module of the course centre. The rows are the sale list's
 * (item_rv_course_center, cart button, opening the course for request 1111), so this adapter is
 * SaleCourseListAdapter over the module's courses.
 */
public class RvCourseCenterAdapter extends SaleCourseListAdapter {

    public RvCourseCenterAdapter(Context context, List<ChapterData.CourseBean> courses,
                                 List<ChapterData.PagckageBean> packages, int moduleId,
                                 final OnCourseClickListener listener) {
        // The cart callbacks are narrowed to CourseBean. The cast holds as long as every row is a
        // CourseBean, which the loop below ensures.
        super(context, new ArrayList<IndexItemBean>(), new CartActionListener() {
            @Override
            public void onAddToCart(IndexItemBean itemBean, ImageView ivPic) {
                listener.onAddToCart((ChapterData.CourseBean) itemBean, ivPic);
            }

            @Override
            public void onRemoveFromCart(IndexItemBean itemBean, ImageView ivPic) {
                listener.onRemoveFromCart((ChapterData.CourseBean) itemBean, ivPic);
            }
        });
        // Only courses of this module are kept, in their given order. If none match, the list
        // stays empty.
        for (ChapterData.CourseBean course : courses) {
            if (course.getModule() == moduleId) {
                items.add(course);
            }
        }
    }

    public interface OnCourseClickListener {
        void onAddToCart(ChapterData.CourseBean course, ImageView imageView);

        void onRemoveFromCart(ChapterData.CourseBean course, ImageView imageView);
    }
}
