/*
 * Exercises the launcher screen acremotelistpage4: the brand rows, what a tap stores and opens,
 * the back arrow, its adapter's accessors and the row font. Each test sets up a fresh activity.
 * Rows are read by asking the adapter for the view at a position, optionally with a recycled view,
 * rather than from the laid-out ListView.
 */
package photovideo.creator.acremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest {

    @Test
    public void launcherListsTheBrandsInOrder() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails first if the manifest's launcher entry moves to another screen, before the row
        // order is checked.
        assertEquals(acremotelistpage4.class.getName(), launch.getComponent().getClassName());
        acremotelistpage4 screen = Robolectric.buildActivity(acremotelistpage4.class, launch).setup().get();

        ListView list = screen.findViewById(R.id.listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(((TextView) row(list, i, null).findViewById(R.id.txtval)).getText().toString());
        }
        assertEquals(Arrays.asList("Daikin", "Videocon", "Blue star", "BPL", "Hitachi", "Carrier", "Citizen",
                "Voltas", "Sansui", "Toshiba", "Sharp", "Sony", "Samsung", "Philips", "Electrolux", "Onida",
                "Panasonic", "Whirlpool", "Mitsubishi", "LG", "O General", "Haier", "BenQ"), rows);
    }

    /**
     * Passing a non-null recycled view shows how the adapter rewrites a reused row.
     */
    private static View row(ListView list, int position, View recycled) {
        return list.getAdapter().getView(position, recycled, list);
    }

    @Test
    public void tappingABrandStoresItTicksOnlyItsRowAndOpensTheRemote() {
        acremotelistpage4 screen = Robolectric.buildActivity(acremotelistpage4.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // In the order asserted above, position 7 is Voltas and 19 is LG. getNextStartedActivity
        // consumes each started intent, so the second check sees only the one from LG's tap.
        list.performItemClick(row(list, 7, null), 7, 7);
        assertEquals(RemoteActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(row(list, 19, null), 19, 19);
        assertEquals(RemoteActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // After two taps only the last brand is stored; mode 0 is private preferences.
        assertEquals("LG", screen.getSharedPreferences("My_Pref", 0).getString("Tv_Name", null));
        View lg = row(list, 19, null);
        assertEquals(View.VISIBLE, lg.findViewById(R.id.imagetick).getVisibility());
        // Voltas's row drawn into LG's recycled view loses the tick.
        assertEquals(View.GONE, row(list, 7, lg).findViewById(R.id.imagetick).getVisibility());
    }

    @Test
    public void backArrowClosesTheList() {
        acremotelistpage4 screen = Robolectric.buildActivity(acremotelistpage4.class).setup().get();
        screen.findViewById(R.id.imgback).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adapterGivesRowsOfTheListItHolds() {
        acremotelistpage4 screen = Robolectric.buildActivity(acremotelistpage4.class).setup().get();
        // The test reads the adapter and ls fields directly, so they must stay visible to this
        // package; getItem and getBrand index the same list.
        ListAdapter adapter = screen.adapter;
        assertEquals("Voltas", adapter.getItem(7));
        assertEquals("LG", adapter.getBrand(19));

        // setBrands replaces the list, and the count and rows built through screen.ls follow at
        // once.
        adapter.setBrands(Arrays.asList("Lloyd", "Godrej"));
        assertEquals(2, adapter.getCount());
        assertEquals("Godrej", ((TextView) row(screen.ls, 1, null).findViewById(R.id.txtval)).getText().toString());
    }

    @Test
    public void rowsUseTheAppFont() {
        acremotelistpage4 screen = Robolectric.buildActivity(acremotelistpage4.class).setup().get();
        TextView text = row(screen.ls, 0, null).findViewById(R.id.txtval);
        // The font is checked by the name the typeface was created from, so the asset must keep
        // the file name SF-UI-Text-Medium.otf.
        assertEquals("SF-UI-Text-Medium.otf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }
}
