/*
 * Grid view that measures itself tall enough to show all of its rows, instead of being limited to
 * the height its parent offers.
 */
package com.fenratro.apps.unitconverter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewExpanded extends GridView {
    public GridViewExpanded(Context context, AttributeSet atss){
        super(context, atss);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Let the grid take as much height as its content needs
        int expandedHeightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);
    }

}
