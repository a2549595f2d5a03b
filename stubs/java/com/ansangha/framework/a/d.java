// Stand-in for the obfuscated framework's texture: it reads its PNG from the assets with
// BitmapFactory; there is no GL upload.
package com.ansangha.framework.a;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class d {
    public d(AssetManager assets, String file) {
        try (InputStream in = assets.open(file)) {
            BitmapFactory.decodeStream(in).recycle();
        } catch (IOException x) {
            throw new RuntimeException("Couldn't load texture '" + file + "'", x);
        }
    }
}
