/*
 * Image-only message read from extras s30 (the image URL) and s31 (the link). Its two exits,
 * OpenLink114 and the back key, both view the link in another app and finish.
 */
package ir.norrera.bookm29;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class Dialog4 extends Activity {

    TextView Title, MainText;
    ImageView img;
    Button open;
    String texttitle, textex, imaglink, buttonlink, buttontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog4);

        img = (ImageView) findViewById(R.id.tvpushimage114);

        imaglink = getIntent().getStringExtra("s30");
        buttonlink = getIntent().getStringExtra("s31");

        // The s30 extra is required, because it goes straight to Uri.parse.
        Glide.with(getApplicationContext()).load(Uri.parse(imaglink)).into(img);

    }


    public void OpenLink114(View v) {
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink));
        startActivity(next);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity first, and the link is viewed afterwards, so back
        // both leaves this screen and opens the link.
        super.onBackPressed();
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink));
        startActivity(next);
        finish();


    }
}
