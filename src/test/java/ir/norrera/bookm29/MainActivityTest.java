/*
 * Checks the app's entry path: the manifest's launcher intent must reach MainActivity, its list
 * must show every seeded title in order, and a tap must open the matching item in DetailActivity.
 * launch is shared with Start.
 */
package ir.norrera.bookm29;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as Android starts a launcher: through the manifest's launcher intent. */
    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails here if the manifest's launcher points at another activity, before any list
        // assertion runs.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void listsTheItemsAndATapOpensThatItem() {
        MainActivity main = launch();
        ListView list = (ListView) main.findViewById(R.id.list);
        String[] titles = main.getResources().getStringArray(R.array.item_titles);
        // One row per entry of item_titles, in array order, because the rows come back sorted by
        // _id.
        assertEquals(titles.length, list.getCount());
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], list.getItemAtPosition(i));

        // Robolectric only records the started intent, so the test builds DetailActivity from it.
        // Position 2 carries id 3, whose title is titles[2], which confirms the mapping from
        // position to id.
        shadowOf(list).performItemClick(2);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        DetailActivity shown = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertEquals(titles[2], ((CollapsingToolbarLayout) shown.findViewById(R.id.collapsing_toolbar)).getTitle());
    }
}
