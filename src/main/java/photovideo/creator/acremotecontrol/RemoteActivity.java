/*
 * An air-conditioner remote screen whose buttons change what the display shows. Every click goes
 * through onClick, which steps that button's own string state and updates images, texts and
 * visibility, often with a vibration. The temperature is kept in tempText's text: it is parsed,
 * clamped to 16..30 and written back, and setTextTemp holds the last computed value, which the
 * Cooling mode step restores. An interstitial ad is loaded in onCreate and shown on back press. A
 * 1005 result from request 1005 is passed up and closes the screen, while a returned name is
 * handed back as RESULT_OK on back.
 */
package photovideo.creator.acremotecontrol;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class RemoteActivity extends AppCompatActivity implements
        View.OnClickListener {
    ImageView off_btn;
    ImageView mode_btn;
    private ImageView speed_btn;
    private ImageView direction_btn;
    private ImageView swing_btn;
    ImageView tempDown_btn;

    ImageView tempUp_btn;
    private ImageView timer_btn;
    private ImageView sleep_btn;

    private ImageView iv_back;

    private TextView tempText;
    private ImageView modeImg;
    private TextView modeText;
    private ImageView speedImg;
    private TextView speedText;
    private ImageView directionImg;
    private TextView directionText;
    private ImageView swingImg;
    private TextView swingText;
    private RelativeLayout rl_displayView;
    private LinearLayout ll_sleep;

    private ImageView auto_icon;
    private ImageView c_icon;

    /**
     * Each button's step is a string compared with equals; these initial values decide which
     * branch the first click takes.
     */
    private String directionBtnId = "1";
    private String modeBtnId = "0";
    private String offbtnID = "0";
    private String sleepBtnID = "0";
    /**
     * offbtnID, vibeID and soundID are only read in this class, so with these values the vibrate
     * checks in onClick always pass.
     */
    private String soundID = "1";
    private String speedBtnID = "1";
    private String swingBtnID = "0";
    private String timerBtnID = "1";
    private String vibeID = "1";
    /**
     * The last temperature read in onCreate or computed by a temperature button; fixed mode
     * temperatures do not update it.
     */
    private int setTextTemp;

    private TextView temp_btn;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView more_btn;

    private TextView topAcText;
    private LinearLayout ll_dialogTop;
    String str4;

    private static int pos = 0;
    MediaPlayer mPlayer;

    InterstitialAd interstitialAd;
    private Vibrator vibe;

    /**
     * A name returned for request 1005, which onBackPressed passes back to this screen's caller.
     */
    private String finalname;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When both the request and the result are 1005, the data is forwarded with the same code
        // and this screen closes, so its caller also receives 1005.
        if (resultCode == 1005 && requestCode == 1005) {

            if (data != null) {
                setResult(1005, data);
            } else {
                setResult(1005);
            }

            finish();

        } else if (resultCode == RESULT_OK && requestCode == 1005) {

            // Without data, finalname keeps whatever it held before.
            if (data != null) {
                finalname = data.getStringExtra("finalname");
            }

        }
    }

    /**
     * The mode button's step; each screen starts its own at "1".
     */
    public String mode = "1";
    boolean timer1 = false;

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only when a name came back.
        if (!TextUtils.isEmpty(finalname)) {
            Intent intent = new Intent();
            intent.putExtra("finalname", finalname);
            setResult(RESULT_OK, intent);
        }
        // FB Interstitial Function call
        showFBInterstitial();
        // Closes the screen whether or not an ad was shown.
        finish();
    }


    // FB Interstitial Loading Function
    private void loadFBInterstitial() {
        // A new ad object is built on each call; showFBInterstitial calls this again after a show,
        // so a fresh ad starts loading.
        interstitialAd = new InterstitialAd(this
                , getString(R.string.interstitial_fb));
        // Every callback is empty, so load errors go unhandled and nothing waits on the ad's
        // state.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading runs in the background; isAdLoaded stays false until it finishes, so a back
        // press made too early shows no ad.
        interstitialAd.loadAd();
    }

    // FB Interstitial Show Function
    private void showFBInterstitial() {
        // Only an ad that has finished loading is shown; otherwise the back press simply closes
        // the screen.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            loadFBInterstitial();
        }
    }

    @Override
    public void onClick(View view) {
        // temp_btn and more_btn also use this listener, but their clicks fall to the default case
        // and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.off_btn:
                // Power toggles only the display's visibility and this button's image; no other
                // case checks it, so the other buttons keep changing the hidden display.
                vibe.vibrate(100);
                if (rl_displayView.getVisibility() == View.VISIBLE) {
                    rl_displayView.setVisibility(View.INVISIBLE);
                    off_btn.setImageResource(R.mipmap.power);

                } else {
                    rl_displayView.setVisibility(View.VISIBLE);
                    off_btn.setImageResource(R.mipmap.off);

                }
                break;
            case R.id.tempDown_btn:

                // The current temperature is parsed from the displayed text, so that text must
                // stay numeric or parseInt throws NumberFormatException.
                setTextTemp = Integer.parseInt(tempText.getText().toString());
                // Clamps before decrementing so a press from above 30 lands on 29, and after it so
                // that the stored value and the display stay within 16..30.
                if (setTextTemp > 30) {
                    setTextTemp = 30;
                }
                --setTextTemp;

                Log.e("min", "" + setTextTemp);

                // Example: from 20 the decrement gives 19, which is shown; from 16 it gives 15,
                // which is skipped here and reset to 16 below.
                if (setTextTemp > 15) {
                    tempText.setText(Integer.toString(setTextTemp));
                }

                if (setTextTemp < 16) {
                    setTextTemp = 16;
                    tempText.setText("16");
                }

                // With the fixed values of vibeID and offbtnID, every press vibrates.
                if (!vibeID.equals("0")) {

                    if (vibeID.equals("1") && offbtnID.equals("0")) {
                    vibe.vibrate(100);
                    }
                }
                if (!soundID.equals("0")) {

                    if (soundID.equals("1") && !offbtnID.equals("0")) {
                    }
                }
                break;
            case R.id.tempUp_btn:
                // Reads the text rather than setTextTemp, so a fixed temperature written by a mode
                // step is the starting point.
                setTextTemp = Integer.parseInt(tempText.getText().toString());
                // Clamps before incrementing, so a value below 16 jumps to 17, and after it, so
                // that 30 stays 30.
                if (setTextTemp < 16) {
                    setTextTemp = 16;
                }
                ++setTextTemp;

                Log.e("min", "" + setTextTemp);

                // Example: from 24 the increment gives 25 and only the later block writes it; from
                // 30 it gives 31, which is clamped here.
                if (setTextTemp > 30) {
                    setTextTemp = 30;
                    tempText.setText("30");

                }

                // After the clamp setTextTemp is at most 30, so this always runs, and at 30 it
                // rewrites the same text.
                if (setTextTemp < 31) {
                    tempText.setText(Integer.toString(setTextTemp));
                }
                if (!vibeID.equals("0")) {

                    if (vibeID.equals("1") && offbtnID.equals("0")) {
                        vibe.vibrate(100);
                    }
                }
                if (!soundID.equals("0")) {
                    if (soundID.equals("1") && !offbtnID.equals("0")) {
                    }
                }
                break;
            case R.id.speed_btn:
                // Unlike the temperature, swing and sleep buttons, this vibrates without checking
                // vibeID.
                vibe.vibrate(100);
                // Speed cycles through its own step 1→2→3→4→1, shown as Low, Normal, High, Auto.
                if ("1".equals(speedBtnID)) {
                    // speedBtnID names the setting this press displays, so the initial "1" makes
                    // the first press show Low.
                    speedImg.setImageResource(R.drawable.speed1);
                    speedText.setText("Speed\nLow");
                    speedBtnID = "2";

                } else if ("2".equals(speedBtnID)) {
                    speedImg.setImageResource(R.drawable.spped2);
                    speedText.setText("Speed\nNormal");
                    speedBtnID = "3";
                } else if ("3".equals(speedBtnID)) {
                    speedImg.setImageResource(R.drawable.speed3);
                    speedText.setText("Speed\nHigh");
                    speedBtnID = "4";
                } else if ("4".equals(speedBtnID)) {
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedBtnID = "1";
                    speedText.setText("Speed\nAuto");

                }

                break;
            case R.id.direction_btn:

                vibe.vibrate(100);
                // Direction cycles through its own step 1→2→3→1, shown as Middle, Down, Up.
                if ("1".equals(directionBtnId)) {
                    directionImg.setImageResource(R.drawable.direction1);
                    directionText.setText("Direction\nMiddle");
                    directionBtnId = "2";

                } else if ("2".equals(directionBtnId)) {
                    directionImg.setImageResource(R.drawable.direction3);
                    directionText.setText("Direction\nDown");
                    directionBtnId = "3";
                } else if ("3".equals(directionBtnId)) {
                    directionImg.setImageResource(R.drawable.direction2);
                    directionText.setText("Direction\nUp");
                    directionBtnId = "1";
                }
                break;
            case R.id.swing_btn:
                // The first press, from "0", shows Fixed. Fixed shows the direction image and
                // text, and Swinging hides them.
                if (swingBtnID.equals("0")) {
                    swingBtnID = "1";
                    swingImg.setImageResource(R.drawable.fixed);
                    directionImg.setVisibility(View.VISIBLE);
                    directionText.setVisibility(View.VISIBLE);
                    swingText.setText("Fixed");
                } else if (swingBtnID.equals("1")) {
                    swingImg.setImageResource(R.drawable.swining);
                    directionImg.setVisibility(View.GONE);
                    directionText.setVisibility(View.GONE);
                    swingText.setText("Swinging");
                    swingBtnID = "0";
                }

                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1") && offbtnID.equals("0")) {
                        vibe.vibrate(100);
                    }
                }
                if (!soundID.equals("0")) {
                    if (soundID.equals("1") && !offbtnID.equals("0")) {
                    }
                }
                break;
            case R.id.timer_btn:

                vibe.vibrate(100);
                // The timer image toggles with its own step, "1" or "2".
                if ("1".equals(timerBtnID)) {
                    timer_btn.setImageResource(R.drawable.timeron);
                    timerBtnID = "2";

                } else if ("2".equals(timerBtnID)) {
                    timer_btn.setImageResource(R.mipmap.timer);
                    timerBtnID = "1";
                }
                break;
            case R.id.mode_btn:
                vibe.vibrate(100);
                // mode names the step this press applies, so the first press shows Heating: 1
                // Heating, 2 Auto, 3 Fan, 4 the dehumidifying icon, 5 Cooling, then back to 1.
                if ("1".equals(mode)) {
                    auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.hrating_btn);
                    modeText.setText("Heating");
                    // Heating and Fan write fixed temperatures (20 and 24) only to the text;
                    // setTextTemp picks them up at the next temperature button press.
                    tempText.setText("20");

                    mode = "2";

                } else if ("2".equals(mode)) {
                    auto_icon.setVisibility(View.VISIBLE);
                    auto_icon.setImageResource(R.drawable.auto_icon);
                    // The Auto step forces the speed display to Auto but leaves speedBtnID
                    // unchanged, so the next speed press continues from its own step.
                    speedImg.setImageResource(R.drawable.auto_text);
                    speedText.setText("Speed\nAuto");
                    // The temperature is hidden here, but the temperature buttons still parse and
                    // change the hidden text.
                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    mode = "3";
                } else if ("3".equals(mode)) {
                    auto_icon.setVisibility(View.GONE);
                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.fan_icon);
                    modeText.setText("Fan");
                    tempText.setText("24");
                    mode = "4";
                } else if ("4".equals(mode)) {
                    auto_icon.setVisibility(View.VISIBLE);
                    auto_icon.setImageResource(R.drawable.dehumidifying);
                    tempText.setVisibility(View.GONE);
                    c_icon.setVisibility(View.GONE);
                    modeImg.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    mode = "5";
                } else if ("5".equals(mode)) {
                    auto_icon.setVisibility(View.GONE);

                    tempText.setVisibility(View.VISIBLE);
                    c_icon.setVisibility(View.VISIBLE);
                    modeImg.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeImg.setImageResource(R.drawable.cooling_btn);
                    modeText.setText("Cooling");
                    // Shows the last value a temperature button computed (at first, the temperature
                    // the screen started with), not the text on screen.
                    tempText.setText(Integer.toString(setTextTemp));

                    mode = "1";
                }

                break;
            case R.id.sleep_btn:
                // The first press, from "0", shows the sleep indicator, and the next one hides it.
                if (sleepBtnID.equals("0")) {
                    sleepBtnID = "1";
                    ll_sleep.setVisibility(View.VISIBLE);
                } else if (sleepBtnID.equals("1")) {
                    sleepBtnID = "0";
                    ll_sleep.setVisibility(View.GONE);
                }

                if (!vibeID.equals("0")) {
                    if (vibeID.equals("1") && offbtnID.equals("0")) {
                        vibe.vibrate(100);
                    }
                }
                if (!soundID.equals("0")) {
                    if (soundID.equals("1") && !offbtnID.equals("0")) {
                    }
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_romate);
        // Starts loading at once, so an ad may be ready by the first back press.
        loadFBInterstitial();

        // MediaPlayer.create returns null if the sound cannot be prepared, which is why onDestroy
        // checks before releasing.
        mPlayer = MediaPlayer.create(this, R.raw.ac);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        tempText = (TextView) findViewById(R.id.tempText);
        // Seeds setTextTemp from the layout's initial text, so a Cooling step before any
        // temperature press restores that value; a non-numeric initial text would throw here.
        setTextTemp = Integer.parseInt(tempText.getText().toString());
        modeImg = (ImageView) findViewById(R.id.modeImg);
        modeText = (TextView) findViewById(R.id.modeText);
        speedImg = (ImageView) findViewById(R.id.speedImg);
        speedText = (TextView) findViewById(R.id.speedText);
        directionImg = (ImageView) findViewById(R.id.directionImg);
        directionText = (TextView) findViewById(R.id.directionText);
        swingImg = (ImageView) findViewById(R.id.swingImg);
        swingText = (TextView) findViewById(R.id.swingText);

        off_btn = (ImageView) findViewById(R.id.off_btn);
        off_btn.setOnClickListener(this);

        mode_btn = (ImageView) findViewById(R.id.mode_btn);
        mode_btn.setOnClickListener(this);
        speed_btn = (ImageView) findViewById(R.id.speed_btn);
        speed_btn.setOnClickListener(this);
        direction_btn = (ImageView) findViewById(R.id.direction_btn);
        direction_btn.setOnClickListener(this);
        swing_btn = (ImageView) findViewById(R.id.swing_btn);
        swing_btn.setOnClickListener(this);

        tempDown_btn = (ImageView) findViewById(R.id.tempDown_btn);
        tempDown_btn.setOnClickListener(this);
        temp_btn = (TextView) findViewById(R.id.temp_btn);
        temp_btn.setOnClickListener(this);
        tempUp_btn = (ImageView) findViewById(R.id.tempUp_btn);
        tempUp_btn.setOnClickListener(this);

        timer_btn = (ImageView) findViewById(R.id.timer_btn);
        timer_btn.setOnClickListener(this);

        sleep_btn = (ImageView) findViewById(R.id.sleep_btn);
        sleep_btn.setOnClickListener(this);

        more_btn = (TextView) findViewById(R.id.more_btn);
        more_btn.setOnClickListener(this);

        // The display views below get no listeners; onClick only changes their visibility or
        // images.
        rl_displayView = (RelativeLayout) findViewById(R.id.rl_displayView);

        auto_icon = (ImageView) findViewById(R.id.auto_icon);

        c_icon = (ImageView) findViewById(R.id.c_icon);
        ll_sleep = (LinearLayout) findViewById(R.id.ll_sleep);

        // Must be set before any click arrives, because onClick calls vibrate on it without a null
        // check.
        vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

    }

    @Override
    protected void onDestroy() {
        // Releases this screen's ad, including one that started loading as the screen closed,
        // and its media player.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }


}
