// Stand-in for the obfuscated framework's game interface: what a screen reaches through it.
package com.ansangha.framework;

public interface c {
    d a();
}
