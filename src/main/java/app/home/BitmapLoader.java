/*
 * Works on the image file that RailComposables.imageFile resolves from context and filePath.
 * Depending on mode, it either reports whether that file exists or decodes it into a Bitmap. f
 * builds a fresh loader for the given completion through n and then runs p on that copy. p returns
 * a boxed Boolean in mode 0, and a Bitmap or null in any other mode.
 */
package app.home;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;

public final class BitmapLoader extends W3.i implements d4.e_2 {
    public final int mode;
    public final Context context;
    public final String filePath;

    public BitmapLoader(Context context, String filePath, U3.d_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        int mode = this.mode;
        n4.A_2 scope = (n4.A_2) coroutineScope;
        U3.d_2 completion = (U3.d_2) continuation;
        switch (mode) {
            case 0: return ((BitmapLoader) n(completion, scope)).p(Q3.o_2.a);
            default: return ((BitmapLoader) n(completion, scope)).p(Q3.o_2.a);
        }
    }

    @Override
    public final U3.d_2 n(U3.d_2 completion, Object value) {
        // Any mode other than 0 is copied as mode 1, so a loader made with mode 3 yields a copy
        // with mode 1. p treats both the same way.
        switch (mode) {
            case 0: {
                String path = filePath;
                return new BitmapLoader(context, path, completion, 0);
            }
            default: {
                String path = filePath;
                return new BitmapLoader(context, path, completion, 1);
            }
        }
    }

    // Mode 0 checks whether the file exists; other modes decode it as a bitmap
    @Override
    public final Object p(Object result) {
        int mode = this.mode;
        String filePath = this.filePath;
        Context context = this.context;
        switch (mode) {
            case 0: {
                E4.d_2.j0(result);
                return RailComposables.imageFile(context, filePath).exists();
            }
            default: {
                E4.d_2.j0(result);
                File file = RailComposables.imageFile(context, filePath);
                // A missing file gives null, and so does any Throwable thrown while decoding,
                // including errors that are not exceptions. BitmapFactory.decodeFile also returns
                // null by itself when the data cannot be decoded.
                if (file.exists()) {
                    try {
                        return BitmapFactory.decodeFile(file.getAbsolutePath());
                    } catch (Throwable th) {}
                }
                return null;
            }
        }
    }
}
