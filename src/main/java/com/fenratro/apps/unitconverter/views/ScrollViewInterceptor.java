/*
 * Scroll view that scrolls with every intercepted touch and takes the gesture from its children
 * once a move goes more than 50 pixels vertically from the press.
 */
package com.fenratro.apps.unitconverter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewInterceptor extends ScrollView {
    public ScrollViewInterceptor(Context con, AttributeSet atss){
        super(con, atss);
    }
    float startY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        onTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            startY = ev.getY();
        }

        // For example, a press at y=100 and a move to y=160 give a distance of 60, so the move is
        // intercepted.
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(startY - ev.getY()) > 50;
    }
}
