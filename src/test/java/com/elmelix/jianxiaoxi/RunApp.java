/*
 * Drives the app under Robolectric as a printed smoke run. It points the app's API and upload URLs
 * at the local ApiServer, builds one activity, lets the main looper run, and prints that screen's
 * content view tree, any new toast, and whether it is finishing. It then follows whatever that
 * activity started, up to five screens, and can click one view by its id name and show the screen
 * that click opens. The next(), show() and idle() helpers share only Robolectric's
 * started-activity queue, its toast count and the main looper.
 */
package com.elmelix.jianxiaoxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.jx.stub.server.ApiServer;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the manifest's launcher activity under Robolectric, with the API server stand-in on
 * 127.0.0.1, follows the activities it starts and prints each screen's view tree and toasts.
 *   mvn -B -q test -Dtest=RunApp                          the launcher, then what it starts
 *   -Dactivity=a.b.C   start another activity;   -Dclick=id_name   then click that view;   -DwaitMs=3000
 * Its name matches none of surefire's includes, so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Caps how many screens are followed, so two screens that start each other cannot loop
     * forever.
     */
    private static final int MAX_SCREENS = 5;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port returned by ApiServer.start(0) goes into api.url with an /app/ path; the upload
        // URL is built from the server's separate upload port.
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/app/");
        System.setProperty("qiniu.upload.url", "http://127.0.0.1:" + ApiServer.uploadPort() + "/qiniu/");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives null when the package has no launcher activity, and the screen loop then shows
        // nothing.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String cls = System.getProperty("activity", "");
        // An explicit -Dactivity replaces the launcher intent; an empty or missing property keeps
        // the launcher.
        if (!cls.isEmpty()) intent = new Intent().setClassName(app, cls);
        // A value that is not a number throws NumberFormatException here and fails the run before
        // any screen is built.
        long waitMs = Long.parseLong(System.getProperty("waitMs", "3000"));
        System.out.println("== application " + app.getClass().getName() + " (package " + app.getPackageName() + ")");
        Activity a = null;
        // Each pass shows one intent and takes the next one started. The loop stops after
        // MAX_SCREENS or when nothing was started. a keeps the last screen shown, so any click
        // goes to it.
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            a = show(intent, waitMs);
            intent = next(app, a);
        }
        String click = System.getProperty("click", "");
        if (a != null && !click.isEmpty()) {
            System.out.println("== click @id/" + click);
            // The id is resolved by name in the app's package. A name with no such id resolves to
            // 0, so no view is found and performClick throws.
            a.findViewById(a.getResources().getIdentifier(click, "id", app.getPackageName())).performClick();
            idle(waitMs);
            // Only one screen is followed after the click, not a chain.
            Intent next = next(app, a);
            if (next != null) show(next, waitMs);
        }
        ApiServer.stop();
    }

    /** The activity started last; Robolectric's TabHost starts none, so for a TabActivity its current tab's. */
    private static Intent next(Application app, Activity a) {
        // Robolectric removes the intent from its queue, so each started intent is returned once
        // only.
        Intent i = shadowOf(app).getNextStartedActivity();
        // The tab's content is used only when no intent was queued, so an activity that was
        // actually started takes precedence.
        if (i == null && a instanceof TabActivity)
            i = shadowOf(shadowOf(((TabActivity) a).getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        return i;
    }

    /**
     * Advances the main looper 100 ms at a time, with a 20 ms real sleep between steps. For
     * example, waitMs 3000 gives 30 steps: 3 s of looper time but only about 0.6 s of real time
     * for server replies. A value of 0 or less runs no steps.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent, long waitMs) throws Exception {
        // Launcher intents and ones built from -Dactivity both carry an explicit component, which
        // names the class to build.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The count is taken first, so only a toast shown while this screen started is reported,
        // and only the latest one's text.
        int toasts = ShadowToast.shownToastCount();
        // setup() takes the activity through create, start and resume to visible, so onCreate work
        // and views exist before the wait.
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        idle(waitMs);   // delayed posts (splash timer) and the server's replies (AsyncTask threads, real time)
        System.out.println("== activity " + c.getName());
        // Starts from the content frame, so the window decor's own views are left out.
        dump(a.getWindow().getDecorView().findViewById(android.R.id.content), "  ", a.getResources());
        if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        // A finishing activity is still returned, so an activity it started can still be followed.
        if (a.isFinishing()) System.out.println("  (finished)");
        return a;
    }

    /**
     * Prints one line per view, depth first in child order, with two more spaces of indent for
     * each level of nesting.
     */
    private static void dump(View v, String indent, Resources res) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids with no resource entry, such as ones made at runtime, print as hex instead.
            try { sb.append(" @id/").append(res.getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException e) { sb.append(" #").append(Integer.toHexString(v.getId())); }
        }
        // Only non-visible states are marked; a visible view gets no tag.
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
            sb.append(" drawable=").append(((ImageView) v).getDrawable().getClass().getSimpleName());
        if (v.getBackground() != null) sb.append(" bg=").append(v.getBackground().getClass().getSimpleName());
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", res);
        }
    }
}
