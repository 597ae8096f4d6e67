/*
 * Has no assertions of its own: it passes whenever MainActivityTest.launch succeeds, and prints
 * each row's title to standard output in list order.
 */
package ir.norrera.bookm29;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric, its host here, and prints the titles the launcher lists. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        ListView list = (ListView) MainActivityTest.launch().findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++)
            System.out.println(list.getItemAtPosition(i));
    }
}
