// Stand-in for the obfuscated framework's touch input: the view's OnTouchListener, handing the
// events in view pixels since the last call.
package com.ansangha.framework;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class d implements View.OnTouchListener {
    final List<e> a = new ArrayList<e>();
    final List<e> b = new ArrayList<e>();

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        e t = new e();
        switch (m.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            t.a = 0;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_CANCEL:
            t.a = 1;
            break;
        case MotionEvent.ACTION_MOVE:
            t.a = 2;
            break;
        default:
            return false;
        }
        t.b = (int) m.getX(m.getActionIndex());
        t.c = (int) m.getY(m.getActionIndex());
        synchronized (this) {
            b.add(t);
        }
        return true;
    }

    public synchronized List<e> a() {
        a.clear();
        a.addAll(b);
        b.clear();
        return a;
    }
}
