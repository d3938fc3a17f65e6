/*
 * Acts on the outcome of a portal credential check. Success hands the source to onResult; failure
 * shows a short toast with the portal_wrong_credentials string.
 */
package app.portal;

import android.content.Context;
import android.widget.Toast;

import app.sources.SourceConfig;
import com.quaratix.tv.R;

public final class ToastOnResultAction implements d4.a_2 {
    public final boolean success;
    public final d4.c_2 onResult;
    public final SourceConfig source;
    public final Context context;

    public ToastOnResultAction(boolean success, d4.c_2 onResult, SourceConfig source, Context context) {
        this.success = success;
        this.onResult = onResult;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object b() {
        if (this.success) {
            this.onResult.a(this.source);
        } else {
            Context context = this.context;
            // Duration 0 is Toast.LENGTH_SHORT. context is used only on this path, both for the
            // string lookup and for the toast.
            Toast.makeText(context, context.getString(R.string.portal_wrong_credentials), 0).show();
        }
        return Q3.o_2.a;
    }
}
