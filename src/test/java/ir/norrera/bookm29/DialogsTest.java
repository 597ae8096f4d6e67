/*
 * Tests the push-message screens Dialog to Dialog5, each started with string extras the way a push
 * message delivers them. Two behaviours are checked. Dialog, Dialog3 and Dialog5 ignore Back,
 * finish on Close without starting anything, and open the link from their button or image. Dialog2
 * and Dialog4 open the link on every way out. Link checks read the next started intent and then
 * confirm that the screen is finishing.
 */
package ir.norrera.bookm29;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Only the start of the image request and the link in the started intent are checked, so these
     * addresses are never fetched by the assertions.
     */
    private static final String IMAGE = "http://localhost/push.png", LINK = "http://localhost/news";

    /** Starts the screen with the extras a push message carries: key, value, key, value... */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Takes the extras in key and value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException at extras[i + 1]. Every value is put as a String.
        for (int i = 0; i < extras.length; i += 2)
            intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertOpenedLinkAndFinished(Activity a, String link) {
        // Null when nothing was started, which makes the next line throw NullPointerException.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getDataString());
        assertTrue(a.isFinishing());
    }

    private static void assertBackIgnoredAndCloseFinishes(Activity a) {
        a.onBackPressed();
        // Back must not finish the screen; only then is Close tapped, and nothing may be started
        // on the way out.
        assertFalse(a.isFinishing());
        DetailActivityTest.click(a, a.getString(R.string.close));
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static void assertShown(Activity a, int title, int text, int image, int button) {
        // The expected texts come from TEXTS: s1 is the title, s2 the body and s5 the button
        // label.
        assertEquals("T", ((TextView) a.findViewById(title)).getText().toString());
        assertEquals("B", ((TextView) a.findViewById(text)).getText().toString());
        assertEquals("Go", ((Button) a.findViewById(button)).getText().toString());
        assertTrue(a.findViewById(image).getTag() instanceof Request);
    }

    /**
     * Keys s1 to s5 carry the title, body, image address, link and button label, as assertShown
     * and the link checks read them.
     */
    private static final String[] TEXTS = {"s1", "T", "s2", "B", "s3", IMAGE, "s4", LINK, "s5", "Go"};

    @Test
    public void dialogShowsTheMessageClosesOrOpensTheLinkAndIgnoresBack() {
        Dialog a = start(Dialog.class, TEXTS);
        assertShown(a, R.id.tvpushtitle, R.id.tvpushText, R.id.tvpushimage, R.id.btnpush);
        assertBackIgnoredAndCloseFinishes(a);

        Dialog b = start(Dialog.class, TEXTS);
        b.findViewById(R.id.btnpush).performClick();
        assertOpenedLinkAndFinished(b, LINK);
    }

    @Test
    public void dialog2OpensTheLinkOnEveryWayOut() {
        Dialog2 a = start(Dialog2.class, TEXTS);
        assertShown(a, R.id.tvpushtitle2, R.id.tvpushText2, R.id.tvpushimage2, R.id.btnpush2);
        a.findViewById(R.id.btnpush2).performClick();
        assertOpenedLinkAndFinished(a, LINK);
        Dialog2 b = start(Dialog2.class, TEXTS);
        DetailActivityTest.click(b, b.getString(R.string.close));
        assertOpenedLinkAndFinished(b, LINK);
        Dialog2 c = start(Dialog2.class, TEXTS);
        c.onBackPressed();
        assertOpenedLinkAndFinished(c, LINK);
    }

    @Test
    public void dialog3ShowsTheImageClosesOrOpensItsLinkAndIgnoresBack() {
        // Dialog3 reads its image from s11 and its link from s15; Dialog4 below uses s30 and s31
        // instead.
        Dialog3 a = start(Dialog3.class, "s11", IMAGE, "s15", LINK);
        assertTrue(a.findViewById(R.id.tvpushimage112).getTag() instanceof Request);
        assertBackIgnoredAndCloseFinishes(a);

        Dialog3 b = start(Dialog3.class, "s11", IMAGE, "s15", LINK);
        b.findViewById(R.id.tvpushimage112).performClick();
        assertOpenedLinkAndFinished(b, LINK);
    }

    @Test
    public void dialog4OpensItsLinkOnTapAndOnBack() {
        Dialog4 a = start(Dialog4.class, "s30", IMAGE, "s31", LINK);
        assertTrue(a.findViewById(R.id.tvpushimage114).getTag() instanceof Request);
        a.findViewById(R.id.tvpushimage114).performClick();
        assertOpenedLinkAndFinished(a, LINK);
        Dialog4 b = start(Dialog4.class, "s30", IMAGE, "s31", LINK);
        b.onBackPressed();
        assertOpenedLinkAndFinished(b, LINK);
    }

    @Test
    public void dialog5TakesItsColoursClosesOrOpensTheLinkAndIgnoresBack() {
        // s6 to s10 colour the backk2 background, the title background, the button background, the
        // title text and the body text; s11 colours the button text. A six-digit colour gets full
        // alpha, so "#112233" becomes 0xFF112233, and the name "red" becomes 0xFFFF0000.
        String[] extras = {"s1", "T", "s2", "B", "s3", IMAGE, "s4", LINK, "s5", "Go",
                "s6", "#112233", "s7", "#445566", "s8", "#778899", "s9", "#AABBCC", "s10", "#DDEEFF", "s11", "red"};
        Dialog5 a = start(Dialog5.class, extras);
        assertShown(a, R.id.tvpushtitle2, R.id.tvpushText2, R.id.tvpushimage2, R.id.btnpush2);
        assertEquals(0xFF112233, ((ColorDrawable) a.findViewById(R.id.backk2).getBackground()).getColor());
        assertEquals(0xFF445566, ((ColorDrawable) a.findViewById(R.id.tvpushtitle2).getBackground()).getColor());
        assertEquals(0xFF778899, ((ColorDrawable) a.findViewById(R.id.btnpush2).getBackground()).getColor());
        assertEquals(0xFFAABBCC, ((TextView) a.findViewById(R.id.tvpushtitle2)).getCurrentTextColor());
        assertEquals(0xFFDDEEFF, ((TextView) a.findViewById(R.id.tvpushText2)).getCurrentTextColor());
        assertEquals(0xFFFF0000, ((TextView) a.findViewById(R.id.btnpush2)).getCurrentTextColor());
        assertBackIgnoredAndCloseFinishes(a);

        Dialog5 b = start(Dialog5.class, extras);
        b.findViewById(R.id.btnpush2).performClick();
        assertOpenedLinkAndFinished(b, LINK);
    }
}
