/*
 * Shows the title of every database item in a list and opens the tapped item in DetailActivity.
 * onCreate reads all items through DBAdapter in _id order and closes the database at once. It
 * keeps the item list in a final local so the click listener can turn a list position back into
 * that item's row id. The list position and the item index agree because the titles are added in
 * the same order as the items.
 */
package ir.norrera.bookm29;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ir.norrera.extera.DBAdapter;
import ir.norrera.extera.Sh_Flower;

/**
 * Launcher: lists the titles of the database's items; a tap opens the item in DetailActivity.
 */
public class MainActivity extends AppCompatActivity {

    public static SharedPreferences shp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DBAdapter db = new DBAdapter(this);
        db.open();
        // Final so the anonymous click listener below can read it after onCreate returns; the
        // database is already closed by then, so taps use only this in-memory list.
        final List<Sh_Flower> items = db.getAllItm();
        db.close();
        List<String> titles = new ArrayList<>();
        // Built in the same order as items, so row i of the ListView is items.get(i).
        for (Sh_Flower item : items)
            titles.add(item.getTitle());

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                // Sends the row's _id, not the list position. On a freshly seeded database the ids
                // start at 1, so tapping position 2 sends items.get(2).getId(), which is 3.
                intent.putExtra(DetailActivity.EXTRA_ID, items.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
