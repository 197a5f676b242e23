package photovideo.creator.acremotecontrol;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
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
        assertEquals(acremotelistpage4.class.getName(), launch.getComponent().getClassName());
        acremotelistpage4 screen = Robolectric.buildActivity(acremotelistpage4.class, launch).setup().get();

        ListView list = screen.findViewById(R.id.listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtval)).getText().toString());
        }
        assertEquals(Arrays.asList("Daikin", "Videocon", "Blue star", "BPL", "Hitachi", "Carrier", "Citizen",
                "Voltas", "Sansui", "Toshiba", "Sharp", "Sony", "Samsung", "Philips", "Electrolux", "Onida",
                "Panasonic", "Whirlpool", "Mitsubishi", "LG", "O General", "Haier", "BenQ"), rows);
    }
}
