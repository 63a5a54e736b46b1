/*
 * Test helpers that drive activities under Robolectric the way a user would. device prepares the
 * application with granted permissions and a last known GPS fix. open and show run an activity
 * through its lifecycle and print it. click and waitForToast hand control to TestServer.waitFor,
 * so the main looper runs until replies land. texts walks a view tree depth-first for visible,
 * non-empty text, and print writes that out only when the tour system property is true.
 */
package cn.com.gallelia;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens as a user would and prints what each shows (with -Dtour=true).
 */
public class Screens {

    /** A device with the app's permissions granted and a last known location. */
    public static void device(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the fix is stored, so both the enabled check and
        // getLastKnownLocation see GPS.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The class is loaded by name from the intent's component, so the intent must name its
            // target explicitly; a class not on the classpath becomes an AssertionError that fails
            // the test.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return show(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T show(ActivityController<T> controller) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen is fully shown before its texts are printed.
        T activity = controller.setup().get();
        print(activity);
        return activity;
    }

    /** The next screen the activity started. */
    public static Intent next(Activity activity) {
        // The shadow hands back each started intent once and then forgets it, so a second call
        // gives the one after it, or null when nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void click(View view) {
        view.performClick();
        // A condition that is already true still makes waitFor idle the main looper once, so work
        // the click posted runs before the caller looks.
        TestServer.waitFor(() -> true);
    }

    /** The text of the screen's text view. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the latest toast says the text. */
    public static void waitForToast(String text) {
        // Polls until TestServer's timeout; only the latest toast counts, so a matching toast that
        // a later one replaced does not satisfy the wait.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE skips its whole subtree, since the children of a hidden
        // parent are not on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts are collected; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    public static void print(String screen, View root) {
        // Boolean.getBoolean reads a JVM system property, not an environment variable; any value
        // other than true keeps the tour silent.
        if (Boolean.getBoolean("tour")) {
            System.out.println("== " + screen + ": " + texts(root));
        }
    }
}
