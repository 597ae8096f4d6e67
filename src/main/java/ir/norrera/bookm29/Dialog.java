/*
 * Full-screen message built entirely from launch-intent extras: s1 is the title, s2 the body, s3
 * the image URL, s4 the link and s5 the button text. Back is ignored, so the user must choose
 * between Close, which just finishes, and OpenLink, which views the link in another app and then
 * finishes.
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

public class Dialog extends Activity {

    TextView Title, MainText;
    ImageView img;
    Button open;
    String texttitle, textex, imaglink, buttonlink, buttontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);


        Title = (TextView) findViewById(R.id.tvpushtitle);
        MainText = (TextView) findViewById(R.id.tvpushText);
        img = (ImageView) findViewById(R.id.tvpushimage);
        open = (Button) findViewById(R.id.btnpush);

        texttitle = getIntent().getStringExtra("s1");
        textex = getIntent().getStringExtra("s2");
        imaglink = getIntent().getStringExtra("s3");
        buttonlink = getIntent().getStringExtra("s4");
        buttontext = getIntent().getStringExtra("s5");

        open.setText(buttontext);
        Title.setText(texttitle);
        MainText.setText(textex);
        // The s3 extra must be present, because the image link goes straight to Uri.parse; Glide
        // fetches it with the application context.
        Glide.with(getApplicationContext()).load(Uri.parse(imaglink)).into(img);

    }

    @Override
    public void onBackPressed() {
    }

    public void Close(View v) {
        finish();
    }

    public void OpenLink(View v) {
        // ACTION_VIEW lets the system choose an app for the s4 link, for example a browser for an
        // http address.
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink));
        startActivity(next);
        finish();
    }
}
