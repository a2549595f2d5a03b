// Stand-in for the obfuscated framework's frame counter: logs the frames per second once a second.
package com.ansangha.framework.a;

import android.util.Log;

public final class b {
    long a = System.nanoTime();
    int b;

    public void a() {
        b++;
        if (System.nanoTime() - a >= 1000000000L) {
            Log.d("FPSCounter", "fps: " + b);
            b = 0;
            a = System.nanoTime();
        }
    }
}
