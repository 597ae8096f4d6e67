/*
 * Robolectric tests of DetailActivity, each started with an intent that carries an item id under
 * EXTRA_ID. open builds a fresh instance through its whole lifecycle. The tests check what
 * persists by opening a second instance after the first has changed something. The click and
 * snackbar helpers are package-visible because DialogsTest reuses them.
 */
package ir.norrera.bookm29;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.rey.material.widget.Slider;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * The Robolectric application, so its resources and shared preferences are the same ones the
     * activities under test read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private DetailActivity open(int id) {
        Intent intent = new Intent(context, DetailActivity.class).putExtra(DetailActivity.EXTRA_ID, id);
        // setup() runs the activity through create, start and resume, so views, listeners and
        // saved settings are in place before the test touches them.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static TextView text(Activity a) {
        // The item's content text, whose colour, size, font and spacing the tests check.
        return (TextView) a.findViewById(R.id.txt_cnt);
    }

    /** Clicks the view that carries the given label, as a user taps it. */
    static void click(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match only, so the label must pick out the intended view. When nothing
        // matches, get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
        // Runs work posted to the main looper, such as showing a snackbar, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    static String snackbar(Activity a) {
        // Throws NullPointerException when no snackbar has been shown.
        return ((TextView) a.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void showsTheItemAndLeavesByHomeOrBack() {
        // Id 2 is the second seeded row, so its title and content sit at index 1 of the arrays.
        // Glide stores its request in the target view's tag, so a Request tag shows that the image
        // load was started.
        DetailActivity a = open(2);
        String[] titles = context.getResources().getStringArray(R.array.item_titles);
        assertEquals(titles[1], ((CollapsingToolbarLayout) a.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertEquals(context.getResources().getStringArray(R.array.item_contents)[1], text(a).getText().toString());
        assertTrue(a.findViewById(R.id.backdrop).getTag() instanceof Request);

        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
        // A second instance is needed because the first is already finishing after Home.
        DetailActivity b = open(2);
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void eachSwatchColoursTheTextAndKeepsIt() {
        DetailActivity a = open(1);
        assertEquals(0xFF000000, text(a).getCurrentTextColor());
        int[] swatches = {R.id.activity_main_ll_green, R.id.activity_main_ll_red, R.id.activity_main_ll_red2, R.id.activity_main_ll_red3};
        // Swatch i must give colour i, for example activity_main_ll_red2 gives 0xFF0024D5. The
        // text starts at opaque black before any click.
        int[] colours = {0xFFEA3232, 0xFF000000, 0xFF0024D5, 0xFFD40BFF};
        for (int i = 0; i < swatches.length; i++) {
            a.findViewById(swatches[i]).performClick();
            assertEquals(colours[i], text(a).getCurrentTextColor());
        }
        // Ends on red2 instead of the loop's last swatch, which gives 0xFFD40BFF. A new instance
        // showing 0xFF0024D5 therefore proves the last choice was saved; the loop's last colour or
        // a default would not show it.
        a.findViewById(R.id.activity_main_ll_red2).performClick();
        assertEquals(0xFF0024D5, text(open(1)).getCurrentTextColor());
    }

    @Test
    public void sliderSetsTheTextSizeAndKeepsIt() {
        DetailActivity a = open(1);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize returns pixels, so the expected size in sp is multiplied by scaledDensity:
        // the default of 19 sp is 19 * sp pixels. The 0.01 tolerance absorbs float rounding.
        assertEquals(19 * sp, text(a).getTextSize(), 0.01);
        ((Slider) a.findViewById(R.id.slider_size)).setValue(27, false);
        assertEquals(27 * sp, text(a).getTextSize(), 0.01);

        DetailActivity b = open(1);
        // The new instance restores both the slider position and the text size it implies.
        assertEquals(27, ((Slider) b.findViewById(R.id.slider_size)).getValue());
        assertEquals(27 * sp, text(b).getTextSize(), 0.01);
    }

    @Test
    public void textGetsTheFontAndLineSpacing() {
        TextView t = text(open(1));
        assertNotNull(t.getTypeface());
        assertEquals(3, t.getLineSpacingExtra(), 0);
        assertEquals(3, t.getLineSpacingMultiplier(), 0);
    }

    @Test
    public void screenStaysOnUnlessTheSettingSaysNo() {
        int flags = open(1).getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // commit() writes synchronously, so the next activity reads SCREEN_ON as false. Without
        // the key the flag is on, as the first assertion shows.
        context.getSharedPreferences("DetailActivity", Context.MODE_PRIVATE).edit().putBoolean("SCREEN_ON", false).commit();
        flags = open(1).getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void favouriteTogglesIconAndRowAndIsKept() {
        // Relies on item 3 not being a favourite yet, so the first tap adds it.
        DetailActivity a = open(3);
        FloatingActionButton fab = (FloatingActionButton) a.findViewById(R.id.fab_fav);
        fab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("به نشاندارها افزوده شد!", snackbar(a));
        // shadowOf reports which drawable resource the icon was created from: the filled heart for
        // a favourite, the outline for a non-favourite.
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(fab.getDrawable()).getCreatedFromResId());

        DetailActivity b = open(3);
        fab = (FloatingActionButton) b.findViewById(R.id.fab_fav);
        // The fresh instance shows the filled icon, so the favourite state was read back from the
        // stored row.
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(fab.getDrawable()).getCreatedFromResId());
        fab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("از نشاندارها حذف شد!", snackbar(b));
        assertEquals(R.drawable.ic_favorite_outline_white_24dp, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    /**
     * The spacing must match character for character: the title, " \n \n \n", the content, "\n \n
     * \n", the fixed Persian line, " \n \n", then the link. Copy, share, SMS and mail all send
     * this same text.
     */
    private String expectedText(String link) {
        return context.getResources().getStringArray(R.array.item_titles)[0] + " \n \n \n"
                + context.getResources().getStringArray(R.array.item_contents)[0] + "\n \n \n"
                + "برنامه هزار و یک نکته پیرامون امام زمان را از بازار دریافت کنید \n \n" + link;
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        DetailActivity a = open(1);
        click(a, context.getString(R.string.copy));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no "linksite" preference saved, the built-in store link is used.
        assertEquals(expectedText("https://cafebazaar.ir/app/ir.norrera.bookm29/?l=fa"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("متن کپی شد!", snackbar(a));
    }

    @Test
    public void shareOpensAChooserWithTheSavedOrBuiltInLink() {
        DetailActivity a = open(1);
        click(a, context.getString(R.string.share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(context.getResources().getStringArray(R.array.item_titles)[0], send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(expectedText("https://cafebazaar.ir/app/ir.norrera.bookm29/?l=fa"), send.getStringExtra(Intent.EXTRA_TEXT));

        // Saving a link under "linksite" in "Prefs" and tapping share again on the same instance
        // shows that the link is read at each tap, not once in onCreate.
        context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putString("linksite", "http://localhost/app").commit();
        click(a, context.getString(R.string.share));
        send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expectedText("http://localhost/app"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void smsOpensTheMessagingAppWithTheText() {
        DetailActivity a = open(1);
        click(a, context.getString(R.string.sms));
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS app is reached with ACTION_VIEW on this MIME type, and the text goes in the
        // "sms_body" extra.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(expectedText("https://cafebazaar.ir/app/ir.norrera.bookm29/?l=fa"), sms.getStringExtra("sms_body"));
    }

    @Test
    public void mailGoesToAMailAppOrShowsItsSnackbar() {
        // Makes startActivity fail when no activity resolves the intent, so the first mail tap
        // records no start and shows the not-found snackbar.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        DetailActivity a = open(1);
        click(a, context.getString(R.string.mail));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("برنامه ای برای ارسال ایمیل یافت نشد", snackbar(a));

        // Registering an activity for SENDTO with the mailto scheme and the DEFAULT category lets
        // the second tap resolve. The data is a bare "mailto:" with no recipient.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        click(a, context.getString(R.string.mail));
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals(context.getResources().getStringArray(R.array.item_titles)[0], mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(expectedText("https://cafebazaar.ir/app/ir.norrera.bookm29/?l=fa"), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannersLoadAndAtMostOneOwnBannerShows() {
        // Clears earlier logs so the search sees only this activity's output. The expected lines
        // are what the stub banner views log for the zone and unit ids the activity passes.
        ShadowLog.clear();
        DetailActivity a = open(1);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            log.append(item.msg).append('\n');
        assertTrue(log.toString(), log.toString().contains("banner of zone YOUR_TAPSELL_BANNER_ZONE_ID"));
        assertTrue(log.toString(), log.toString().contains("banner of YOUR_MAGNET_BANNER_AD_UNIT_ID"));
        int shown = 0;
        for (int id : new int[]{R.id.sad, R.id.sad2, R.id.sad3})
            if (a.findViewById(id).getVisibility() == View.VISIBLE)
                shown++;
        // Zero visible is allowed; the rule is only that the three own banners never show
        // together.
        assertTrue(shown <= 1);
    }
}
