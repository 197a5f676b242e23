/*
 * Keeps the open screens as a stack of Robolectric activity controllers, with the shown screen on
 * top. open() pushes a newly set-up activity. start() either pauses and stops the top before
 * pushing the screen a tap started, or destroys a finishing top and restarts the one below it.
 * press() resolves each name against the top screen, and show() idles the main looper before
 * reading and drawing it. Both walk the view tree through describe() and find().
 */
package photovideo.creator.acremotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under its host, Robolectric; not a test (its name matches no Surefire pattern).
 * Launches the manifest's MAIN/LAUNCHER activity as found by the package manager, then presses
 * each name in -Dtaps (a view id, or the text of a list row), following the screens that open and
 * close. After each step it prints what the screen shows and draws it to target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Top first: peek() is always the screen being tapped and shown, and the tap loop ends once
     * the stack empties.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER entry of the merged manifest, so
        // the first screen follows the manifest rather than a class named here.
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        show(0);
        // With taps unset, the default "" splits into one empty name, which the loop's isEmpty
        // check turns into zero steps; "a,,b" stops before the empty second name.
        String[] taps = System.getProperty("taps", "").split(",");
        // Steps count from 1, so screen-0.png is the launch screen and screen-N.png the state
        // after the Nth tap.
        for (int step = 1; step <= taps.length && !taps[step - 1].isEmpty() && !screens.isEmpty(); step++) {
            Activity screen = screens.peek().get();
            System.out.println("> tap " + taps[step - 1]);
            press(screen, taps[step - 1].trim());
            // A started activity is checked first, so a tap that both starts a screen and finishes
            // the current one is handled as a start, and the finishing screen stays on the stack.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The screen being left is stopped but kept, so it can be restarted when the new
                // top finishes.
                screens.peek().pause().stop();
                open(next);
            } else if (screen.isFinishing()) {
                // A finishing top is taken through pause, stop and destroy and dropped, so the
                // previous screen can return to the foreground.
                screens.pop().pause().stop().destroy();
                if (screens.isEmpty()) {
                    System.out.println("(the app is closed)");
                    break;
                }
                // restart() then resume() brings the uncovered screen back from stopped.
                screens.peek().restart().resume();
            }
            show(step);
        }
    }

    private void open(Intent intent) throws Exception {
        // Only the component's class name is used, so the intent must name a component; an
        // implicit intent fails here with a null component.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible, so the view is laid out
        // before show() draws it.
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private static void press(Activity screen, String name) {
        // getIdentifier gives 0 for an unknown name, which is kept away from findViewById. An id
        // that exists but is not on this screen gives null, and the search falls through to the
        // list.
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        View view = id == 0 ? null : screen.findViewById(id);
        if (view != null) {
            view.performClick();
            return;
        }
        // Only the first AdapterView in a depth-first walk is searched.
        AdapterView<?> list = find(screen.getWindow().getDecorView(), AdapterView.class);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so rows outside the
            // visible area match too; a row showing Voltas describes as id="Voltas" and matches
            // the tap Voltas.
            View row = list.getAdapter().getView(i, null, list);
            if (describe(row).contains("=\"" + name + "\"")) {
                // The listener receives the freshly built row, not a view attached to the list.
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        // An unmatched name ends the run rather than skipping the step.
        throw new IllegalArgumentException("nothing to press named " + name);
    }

    private void show(int step) throws Exception {
        // Running the queued main-thread work first makes the printout and picture show the state
        // after the tap's posted messages.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = screens.peek().get();
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + describe(root));
        AdapterView<?> list = find(root, AdapterView.class);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            System.out.println("  row " + i + ": " + describe(list.getAdapter().getView(i, null, list)));
        }
        // The decor view must already have a nonzero laid-out size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist; PNG is
        // lossless, so the quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The app's ids of the shown views, each TextView's with its text. */
    private static String describe(View view) {
        // Hidden views hide their whole subtree. List contents are left out here because show()
        // and press() build each row on its own.
        if (view.getVisibility() != View.VISIBLE || view instanceof AdapterView) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Only positive ids from the app's own package are named, so framework views add nothing,
        // and a TextView without such an id is not printed even if it shows text.
        if (view.getId() > 0 && view.getContext().getPackageName()
                .equals(view.getResources().getResourcePackageName(view.getId()))) {
            text.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView) {
                text.append("=\"").append(((TextView) view).getText().toString().replace("\n", " ")).append('"');
            }
        }
        // Children are appended in order, each part with its own leading space.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(describe(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Depth-first search, the view itself before its children; the first match wins, and null is
     * returned when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
