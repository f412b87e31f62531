// Stand-in for the Android test support library's InstrumentationRegistry (not served here): the app code
// calls getContext() outside of any test run, so it hands back the running application's context.
package android.support.test;

import android.content.Context;

public final class InstrumentationRegistry {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
