/*
 * Shows one stored entry in full: it reads the record whose int id arrives in the launch intent,
 * puts its title in a collapsing toolbar and its content in a text view, and loads a drawable
 * backdrop by name. On each creation it may randomly request one interstitial ad and reveal one of
 * three banner layouts. Stored reader settings decide text colour, size, font and whether the
 * screen stays on, and the colour swatches and size slider write them back as they change. The
 * favourite button toggles the record's flag in the database, and the copy, share, SMS and mail
 * handlers all send the text built by getCopyTxt.
 */
package ir.norrera.bookm29;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.magnetadservices.sdk.MagnetAdLoadListener;
import com.magnetadservices.sdk.MagnetInterstitialAd;
import com.magnetadservices.sdk.MagnetMobileBannerAd;
import com.rey.material.widget.Slider;

import ir.adad.client.Adad;
import ir.adad.client.InterstitialAdListener;
import ir.norrera.extera.DBAdapter;
import ir.norrera.extera.Sh_Flower;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.util.Random;

import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {

    /**
     * Opened only around each use: once to read the record in onCreate and again for each
     * favourite click.
     */
    DBAdapter db;
    /**
     * sp is set in onCreate to the default shared preferences, which is where the text colour is
     * stored.
     */
    public static SharedPreferences sp, shp;
    /**
     * Preference keys: COLOR is kept in sp, while SLIDER_SIZE and FONT are read through
     * MainActivity.shp.
     */
    private static final String COLOR = "color";
    private static final String SLIDER_SIZE = "SLIDER_SIZE";
    private static final String FONT = "font";
    private static final String COLOR2 = "color2";
    /**
     * Intent extra key under which the caller passes the int id of the record to show.
     */
    public static final String EXTRA_ID = "flower_name";
    private static final String zoneId = "YOUR_TAPSELL_ZONE_ID";

    /**
     * The record on screen; every handler reads it, and the favourite button changes its flag in
     * place before writing it back.
     */
    Sh_Flower this_flower;
    /**
     * Swatch rows; the four bound in onCreate each store and apply one fixed opaque ARGB colour
     * when clicked.
     */
    private LinearLayout mLlBlack, mLlBlue, mLlPurple,
            mLlGreen6, mLlRed6, mLlRed62, mLlRed63, mLlRed;
    /**
     * Container that the mobile banner ad is loaded into.
     */
    private FrameLayout adLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adad is set up with the application context before its interstitial can be prepared
        // below.
        Adad.initialize(getApplicationContext());
        setContentView(R.layout.activity_detail);
        // nextInt(20) returns 0 to 19, and the checks for 5, 10 and 15 exclude each other. Each
        // network's interstitial is therefore tried with a 1-in-20 chance, and 17 times in 20 none
        // is requested.
        Random r = new Random();
        int i = r.nextInt(20);
        if (i == 5) {
            InterstitialAdListener mInterstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the interstitial over this activity as soon as it has loaded.
                    Adad.showInterstitialAd(DetailActivity.this);
                }

                @Override
                public void onAdFailedToLoad() {
                }

                @Override
                public void onMessageReceive(JSONObject jsonObject) {
                }

                @Override
                public void onRemoveAdsRequested() {
                }

                @Override
                public void onInterstitialAdDisplayed() {
                }

                @Override
                public void onInterstitialClosed() {
                }
            };
            // Loading starts here, and the ad is displayed only through onAdLoaded above.
            Adad.prepareInterstitialAd(mInterstitialAdListener);
        }
        if (i == 10) {
            final TapsellShowOptions showOptions = new TapsellShowOptions();
            showOptions.setRotationMode(3);
            // When an ad is available it is shown at once with showOptions; errors, no fill, no
            // network and expiry are all ignored.
            Tapsell.requestAd(this, zoneId, new TapsellAdRequestOptions(1), new TapsellAdRequestListener() {
                @Override
                public void onError(String error) {
                }

                @Override
                public void onAdAvailable(TapsellAd ad) {
                    ad.show(DetailActivity.this, showOptions, new TapsellAdShowListener() {
                        @Override
                        public void onOpened(TapsellAd ad) {
                        }

                        @Override
                        public void onClosed(TapsellAd ad) {
                        }
                    });
                }

                @Override
                public void onNoAdAvailable() {
                }

                @Override
                public void onNoNetwork() {
                }

                @Override
                public void onExpiring(TapsellAd ad) {
                }
            });
        }
        if (i == 15) {
            // Created from the application context and captured as final so that onReceive can
            // show it.
            final MagnetInterstitialAd interstitialAd = MagnetInterstitialAd.create(getApplicationContext());
            interstitialAd.setAdLoadListener(new MagnetAdLoadListener() {
                @Override
                public void onPreload(int ecpm, String s) {
                }

                @Override
                public void onReceive() {
                    interstitialAd.show();
                }

                @Override
                public void onFail(int i, String s) {
                }

                @Override
                public void onClose() {
                }
            });
            // The result arrives in the listener: onReceive shows the ad and failures are dropped.
            interstitialAd.load("YOUR_MAGNET_INTERSTITIAL_AD_UNIT_ID");
        }
        // Both banner ads load on every creation, independent of the random interstitial above.
        TapsellBannerView tapsellBannerView = (TapsellBannerView)findViewById(R.id.banner1);
        tapsellBannerView.loadAd(this, "YOUR_TAPSELL_BANNER_ZONE_ID", TapsellBannerType.BANNER_320x50);
        adLayout = (FrameLayout)findViewById(R.id.mobileBanner);
        MagnetMobileBannerAd bannerAd = MagnetMobileBannerAd.create(getApplicationContext());
        bannerAd.load("YOUR_MAGNET_BANNER_AD_UNIT_ID", adLayout);
        final RelativeLayout myadd = (RelativeLayout)findViewById(R.id.sad);
        final RelativeLayout myadd2 = (RelativeLayout)findViewById(R.id.sad2);
        final RelativeLayout myadd3 = (RelativeLayout)findViewById(R.id.sad3);
        Random bannerRandom = new Random();
        // nextInt(8) gives 0 to 7. The values 1, 3 and 6 each reveal exactly one of the three
        // banner layouts and hide the other two; the other five values leave all three as the
        // layout declares them.
        int bannerIndex = bannerRandom.nextInt(8);
        if (bannerIndex == 1) {
            myadd.setVisibility(View.VISIBLE);
            myadd2.setVisibility(View.GONE);
            myadd3.setVisibility(View.GONE);
        }
        if (bannerIndex == 3) {
            myadd.setVisibility(View.GONE);
            myadd2.setVisibility(View.VISIBLE);
            myadd3.setVisibility(View.GONE);
        }
        if (bannerIndex == 6) {
            myadd.setVisibility(View.GONE);
            myadd2.setVisibility(View.GONE);
            myadd3.setVisibility(View.VISIBLE);
        }
        // Replaces the static MainActivity.shp with this activity's private preferences, since
        // getPreferences keys the file by activity class. The size, font and screen setting below
        // are then read from and written to that file.
        MainActivity.shp = getPreferences(MODE_PRIVATE);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        Intent intent = getIntent();
        // A missing extra falls back to id 0.
        int itemId = intent.getIntExtra(EXTRA_ID, 0);
        // The adapter is opened only for this read, and getItm's result is kept in this_flower for
        // the rest of the activity's life.
        db = new DBAdapter(this);
        db.open();
        this_flower = db.getItm(itemId);
        db.close();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles on android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(this_flower.getTitle());
        final TextView ctxt = (TextView) findViewById(R.id.txt_cnt);
        ctxt.setText(this_flower.getContent());

        mLlRed = (LinearLayout) findViewById(R.id.activity_main_ll_green);
        mLlBlack = (LinearLayout) findViewById(R.id.activity_main_ll_red);
        mLlBlue = (LinearLayout) findViewById(R.id.activity_main_ll_red2);
        mLlPurple = (LinearLayout) findViewById(R.id.activity_main_ll_red3);

        // Each swatch commits its colour synchronously to sp under COLOR and applies it at once,
        // so the text changes now and onCreate restores the colour on the next open.
        mLlRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ctxt = (TextView) findViewById(R.id.txt_cnt);

                sp.edit().putInt(COLOR, 0xFFEA3232).commit();
                ctxt.setTextColor(0xFFEA3232);
            }
        });

        mLlBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ctxt = (TextView) findViewById(R.id.txt_cnt);

                sp.edit().putInt(COLOR, 0xFF000000).commit();
                ctxt.setTextColor(0xFF000000);
            }
        });

        mLlBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ctxt = (TextView) findViewById(R.id.txt_cnt);

                sp.edit().putInt(COLOR, 0xFF0024D5).commit();
                ctxt.setTextColor(0xFF0024D5);
            }
        });

        mLlPurple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ctxt = (TextView) findViewById(R.id.txt_cnt);

                sp.edit().putInt(COLOR, 0xFFD40BFF).commit();
                ctxt.setTextColor(0xFFD40BFF);
            }
        });






        final Slider slider_size = (Slider) findViewById(R.id.slider_size);
        // Starts at the stored size, or 19 when none is saved. Moving the slider commits its value
        // under SLIDER_SIZE and passes the new value to setTextSize, which reads it as scaled
        // pixels.
        slider_size.setValue(MainActivity.shp.getInt(SLIDER_SIZE, 19), true);
        slider_size.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                TextView ctxt = (TextView) findViewById(R.id.txt_cnt);
                MainActivity.shp.edit().putInt(SLIDER_SIZE, slider_size.getValue()).commit();
                ctxt.setTextSize(newValue);
            }
        });

        // The font is a file name in the assets folder, with a default used when no FONT value is
        // stored. The stored size, the colour from sp (opaque black by default) and this typeface
        // are applied after the listeners are set up.
        Typeface tf = Typeface.createFromAsset(getAssets(), MainActivity.shp.getString(FONT, "B Nazanin.ttf"));
        ctxt.setTextSize(MainActivity.shp.getInt(SLIDER_SIZE, 19));
        ctxt.setTextColor(sp.getInt(COLOR, 0xFF000000));
        // Adds 3 pixels to each line and triples the line height.
        ctxt.setLineSpacing(3, 3);
        ctxt.setTypeface(tf);




        // Defaults to true, so the screen stays awake unless SCREEN_ON was stored as false; the
        // flag lasts while this window is shown.
        if ((MainActivity.shp.getBoolean("SCREEN_ON", true))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Log.d("Esfandune.ir", "Safhe Rushan Mimanad!");
        }

        // Both read this_flower, so they must run after the record is loaded.
        loadBackdrop();
        SetFab_fav();
    }

    /**
     * Only the toolbar's up arrow is handled here; it closes the screen rather than navigating to
     * a parent.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    private void loadBackdrop() {
        // Looks up a drawable whose resource name is the record's image address; getIdentifier
        // returns 0 when no such drawable exists.
        int ImageResource = getResources().getIdentifier(this_flower.getImg_adrs(), "drawable", getPackageName());
        final ImageView imageView = (ImageView) findViewById(R.id.backdrop);
        // Glide loads the resource and centre-crops it to fill the backdrop view.
        Glide.with(this).load(ImageResource).centerCrop().into(imageView);
    }

    /**
     * The filled heart shows when the flag is 1, and any other value keeps the layout's icon. Each
     * click flips the flag between 1 and 0, updating the icon, the in-memory record and the
     * database row together, then shows a short snackbar.
     */
    private void SetFab_fav() {


        final FloatingActionButton fab_fav = (FloatingActionButton) findViewById(R.id.fab_fav);
        if (this_flower.getfav() == 1)
            fab_fav.setImageResource(R.drawable.ic_favorite_white_24dp);


        fab_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is reopened for this write and closed afterwards, matching the open
                // and close pairing in onCreate.
                db.open();
                if (this_flower.getfav() == 1) {
                    fab_fav.setImageResource(R.drawable.ic_favorite_outline_white_24dp);
                    this_flower.setfav(0);
                    db.updateFavItem(this_flower);
                    Snackbar.make(view, "از نشاندارها حذف شد!", Snackbar.LENGTH_SHORT).show();
                } else {
                    fab_fav.setImageResource(R.drawable.ic_favorite_white_24dp);
                    this_flower.setfav(1);
                    db.updateFavItem(this_flower);
                    Snackbar.make(view, "به نشاندارها افزوده شد!", Snackbar.LENGTH_SHORT).show();
                }
                db.close();
            }
        });
    }

    /**
     * Below Honeycomb only the older text clipboard exists, so the text goes there. Newer versions
     * store it as a plain-text clip labelled with the record title, and both paths show the same
     * snackbar.
     */
    public void OnCopyClick(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(getCopyTxt());


        } else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(this_flower.getTitle(), getCopyTxt());
            clipboard.setPrimaryClip(clip);


        }
        Snackbar.make(v, "متن کپی شد!", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Lets the user pick any app that accepts plain text; the title goes as the subject and
     * getCopyTxt's text as the body.
     */
    public void OnShareClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getCopyTxt());
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, this_flower.getTitle());

        startActivity(Intent.createChooser(shareIntent, "اشتراک ..."));
    }

    /**
     * Opens the messaging app with the text prefilled through the sms_body extra.
     */
    public void OnSmsClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("sms_body", getCopyTxt());
        i.setType("vnd.android-dir/mms-sms");
        startActivity(i);
    }

    /**
     * The mailto: data limits matches to email apps. If startActivity throws, for example when no
     * such app is installed, a snackbar reports it instead of the activity crashing.
     */
    public void OnMailClick(View v) {
        try {
            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_SUBJECT, this_flower.getTitle());
            email.putExtra(Intent.EXTRA_TEXT, getCopyTxt());
            email.setData(Uri.parse("mailto:"));
            email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(email);
        } catch (Exception e) {
            Snackbar.make(v, "برنامه ای برای ارسال ایمیل یافت نشد", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the text that every sharing handler sends: the title, blank lines, the content, more
     * blank lines, a fixed promotional line, and a link read from the Prefs file under linksite,
     * with a built-in default when none is stored.
     */
    private String getCopyTxt() {
        SharedPreferences pref = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String linksite = pref.getString("linksite", "https://cafebazaar.ir/app/ir.norrera.bookm29/?l=fa");
        return (this_flower.getTitle() + " \n \n \n" +
                this_flower.getContent() + "\n \n \n" +
                "برنامه هزار و یک نکته پیرامون امام زمان را از بازار دریافت کنید" + " \n \n" + linksite);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
