/*
 * Image-only message: it loads the picture from the s11 extra and keeps the s15 link for
 * OpenLink112, which views the link and finishes. Close2 simply finishes, and the back key does
 * nothing.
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

public class Dialog3 extends Activity {

    TextView Title, MainText;
    ImageView img;
    Button open;
    String texttitle, textex, imaglink, buttonlink, buttontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog3);

        img = (ImageView) findViewById(R.id.tvpushimage112);

        imaglink = getIntent().getStringExtra("s11");
        buttonlink = getIntent().getStringExtra("s15");

        // The s11 extra must be present, because the string is parsed into a Uri before Glide
        // loads it.
        Glide.with(getApplicationContext()).load(Uri.parse(imaglink)).into(img);

    }

    public void Close2(View v) {
        finish();
    }

    public void OpenLink112(View v) {
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink));
        startActivity(next);
        finish();
    }

    /**
     * Left empty so back cannot dismiss the screen; only the two handlers close it.
     */
    @Override
    public void onBackPressed() {
    }
}
