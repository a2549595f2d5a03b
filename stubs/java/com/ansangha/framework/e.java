// Stand-in for the obfuscated framework's touch event: a is 0 press, 1 release, 2 drag; b and c
// are x and y in view pixels.
package com.ansangha.framework;

public final class e {
    public int a;
    public int b;
    public int c;
}
