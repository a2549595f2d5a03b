// Stand-in for the GL device: no GPU or GL thread runs here, so this GL10 takes every call and
// draws nothing. The start example and the tests hand it to the activity as the GL thread would.
package gldevice;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class NoGL {
    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
}
