/*
 * Drives RemoteActivity through clicks on its buttons. The checks cover texts, the resource each
 * image was set from, visibilities, vibration and the result it returns. The @Before method builds
 * a fresh screen into the remote field. The helpers always act on whatever screen that field
 * holds, so a test can swap screens by reassigning it.
 */
package photovideo.creator.acremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {
    /**
     * Reassigned in modeCyclesAndLeavesTheOtherButtonsSteps to work on two screens in turn.
     */
    private RemoteActivity remote;

    @Before
    public void openRemote() {
        remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
    }

    private void press(int id, int times) {
        for (int i = 0; i < times; i++) {
            remote.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) remote.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // The drawable's shadow gives the resource id it was loaded from, so the tests compare R
        // ids rather than pixels.
        return shadowOf(((ImageView) remote.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int shown(int id) {
        return remote.findViewById(id).getVisibility();
    }

    @Test
    public void powerTogglesTheDisplayAndVibrates() {
        // The first press turns the power off: the display is hidden and the button shows
        // R.mipmap.power.
        press(R.id.off_btn, 1);
        assertEquals(ImageView.INVISIBLE, shown(R.id.rl_displayView));
        assertEquals(R.mipmap.power, image(R.id.off_btn));
        // The vibrator shadow records the vibrate call made by the power press.
        assertTrue(shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        press(R.id.off_btn, 1);
        assertEquals(ImageView.VISIBLE, shown(R.id.rl_displayView));
        assertEquals(R.mipmap.off, image(R.id.off_btn));
    }

    @Test
    public void temperatureMovesByOneAndStaysWithin16To30() {
        // The start value is 24, so one press gives 23; ten more would reach 13 but stop at 16.
        press(R.id.tempDown_btn, 1);
        assertEquals("23", text(R.id.tempText));
        press(R.id.tempDown_btn, 10);
        assertEquals("16", text(R.id.tempText));
        // Five mode presses make a full cycle back to Cooling, and the set value is still shown.
        press(R.id.mode_btn, 5);
        assertEquals("16", text(R.id.tempText));
        press(R.id.tempUp_btn, 1);
        assertEquals("17", text(R.id.tempText));
        // 17 plus 20 would be 37, capped at 30, and again the value survives a full mode cycle.
        press(R.id.tempUp_btn, 20);
        press(R.id.mode_btn, 5);
        assertEquals("30", text(R.id.tempText));
    }

    @Test
    public void modeCyclesAndLeavesTheOtherButtonsSteps() {
        press(R.id.speed_btn, 1);
        press(R.id.direction_btn, 1);
        press(R.id.timer_btn, 1);
        // Pressing speed, direction and timer first does not move the mode, so one mode press
        // still gives Heating with 20.
        press(R.id.mode_btn, 1);
        assertEquals("Heating", text(R.id.modeText));
        assertEquals("20", text(R.id.tempText));
        // A screen opened again starts its own mode step.
        RemoteActivity first = remote;
        openRemote();
        press(R.id.mode_btn, 1);
        assertEquals("Heating", text(R.id.modeText));
        remote = first;
        // The third mode press replaces the text with the auto icon and hides the temperature.
        press(R.id.mode_btn, 1);
        assertEquals(R.drawable.auto_icon, image(R.id.auto_icon));
        assertEquals(ImageView.GONE, shown(R.id.tempText));
        press(R.id.mode_btn, 1);
        assertEquals("Fan", text(R.id.modeText));
        assertEquals("24", text(R.id.tempText));
        press(R.id.mode_btn, 1);
        assertEquals(R.drawable.dehumidifying, image(R.id.auto_icon));
        assertEquals(ImageView.GONE, shown(R.id.modeText));

        // Speed, direction and timer go on from their own second step.
        press(R.id.speed_btn, 1);
        // Counted from the first press at the top, the speed texts run Normal, High, Auto and Low
        // for presses two to five.
        assertEquals("Speed\nNormal", text(R.id.speedText));
        press(R.id.speed_btn, 1);
        assertEquals("Speed\nHigh", text(R.id.speedText));
        press(R.id.direction_btn, 1);
        // The direction texts run Down, Up and Middle for presses two to four. The timer image is
        // R.mipmap.timer at press two and R.drawable.timeron at press three.
        assertEquals("Direction\nDown", text(R.id.directionText));
        press(R.id.timer_btn, 1);
        assertEquals(R.mipmap.timer, image(R.id.timer_btn));

        // The fifth mode press returns to Cooling, which shows 24 here.
        press(R.id.mode_btn, 1);
        assertEquals("Cooling", text(R.id.modeText));
        assertEquals("24", text(R.id.tempText));
        press(R.id.speed_btn, 1);
        assertEquals(R.drawable.auto_text, image(R.id.speedImg));
        assertEquals("Speed\nAuto", text(R.id.speedText));
        press(R.id.speed_btn, 1);
        assertEquals("Speed\nLow", text(R.id.speedText));
        press(R.id.direction_btn, 1);
        assertEquals("Direction\nUp", text(R.id.directionText));
        press(R.id.direction_btn, 1);
        assertEquals("Direction\nMiddle", text(R.id.directionText));
        press(R.id.timer_btn, 1);
        assertEquals(R.drawable.timeron, image(R.id.timer_btn));
    }

    @Test
    public void swingAndSleepToggle() {
        // The first press fixes the swing and shows the direction text; the second restores
        // swinging and hides the direction image.
        press(R.id.swing_btn, 1);
        assertEquals("Fixed", text(R.id.swingText));
        assertEquals(ImageView.VISIBLE, shown(R.id.directionText));
        press(R.id.swing_btn, 1);
        assertEquals("Swinging", text(R.id.swingText));
        assertEquals(ImageView.GONE, shown(R.id.directionImg));

        // Sleep toggles the sleep row between shown and gone.
        press(R.id.sleep_btn, 1);
        assertEquals(ImageView.VISIBLE, shown(R.id.ll_sleep));
        press(R.id.sleep_btn, 1);
        assertEquals(ImageView.GONE, shown(R.id.ll_sleep));
    }

    @Test
    public void backReturnsTheCalledScreensNameOnlyWhenItGaveOne() {
        // With no earlier result, back finishes the screen with RESULT_CANCELED.
        press(R.id.iv_back, 1);
        assertTrue(remote.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(remote).getResultCode());

        openRemote();
        // Calling onActivityResult directly stands for a started screen returning with request
        // code 1005. Back then returns RESULT_OK with the same finalname.
        remote.onActivityResult(1005, Activity.RESULT_OK, new Intent().putExtra("finalname", "LG"));
        press(R.id.iv_back, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(remote).getResultCode());
        assertEquals("LG", shadowOf(remote).getResultIntent().getStringExtra("finalname"));
    }

    @Test
    public void calledScreensResult1005IsPassedOnAndClosesTheRemote() {
        // A result code of 1005 rather than RESULT_OK makes the remote pass that code and the name
        // up and finish at once, starting no other screen.
        remote.onActivityResult(1005, 1005, new Intent().putExtra("finalname", "LG"));
        assertTrue(remote.isFinishing());
        assertEquals(1005, shadowOf(remote).getResultCode());
        assertEquals("LG", shadowOf(remote).getResultIntent().getStringExtra("finalname"));
        assertNull(shadowOf(remote).getNextStartedActivity());
    }
}
