/*
 * Extras-driven message like Dialog that also takes its colours from the intent: s6 to s11 set the
 * page background, title background, button background, title text, body text and button text in
 * that order. The text, image and link come from s1 to s5 as in the other dialogs. Back does
 * nothing, Close2 finishes, and OpenLink2 views the s4 link and finishes.
 */
package ir.norrera.bookm29;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class Dialog5 extends Activity {

    TextView Title2, MainText2;
    ImageView img2;
    Button open2;
    String texttitle2, textex2, imaglink2, buttonlink2, buttontext2;
    /**
     * Colour strings in a form Color.parseColor accepts, such as "#336699", or "#80336699" with an
     * alpha byte.
     */
    String backgroundColor, titleBackgroundColor, buttonBackgroundColor, titleTextColor, bodyTextColor, buttonTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog5);

        Title2 = (TextView) findViewById(R.id.tvpushtitle2);
        MainText2 = (TextView) findViewById(R.id.tvpushText2);
        img2 = (ImageView) findViewById(R.id.tvpushimage2);
        open2 = (Button) findViewById(R.id.btnpush2);

        texttitle2 = getIntent().getStringExtra("s1");
        textex2 = getIntent().getStringExtra("s2");
        imaglink2 = getIntent().getStringExtra("s3");
        buttonlink2 = getIntent().getStringExtra("s4");
        buttontext2 = getIntent().getStringExtra("s5");

        open2.setText(buttontext2);
        Title2.setText(texttitle2);
        MainText2.setText(textex2);
        Glide.with(getApplicationContext()).load(Uri.parse(imaglink2)).into(img2);


        // All six colour extras are required: each is passed straight to Color.parseColor, which
        // fails on null, on unknown names and on malformed hex.
        backgroundColor = getIntent().getStringExtra("s6");
        titleBackgroundColor = getIntent().getStringExtra("s7");
        buttonBackgroundColor = getIntent().getStringExtra("s8");
        titleTextColor = getIntent().getStringExtra("s9");
        bodyTextColor = getIntent().getStringExtra("s10");
        buttonTextColor = getIntent().getStringExtra("s11");


        RelativeLayout backk2 = (RelativeLayout) findViewById(R.id.backk2);

        // Each colour goes to exactly one view property; for example, s7 only sets the title's
        // background and s9 only sets its text colour.
        backk2.setBackgroundColor(Color.parseColor(backgroundColor));
        Title2.setBackgroundColor(Color.parseColor(titleBackgroundColor));
        open2.setBackgroundColor(Color.parseColor(buttonBackgroundColor));
        Title2.setTextColor(Color.parseColor(titleTextColor));
        MainText2.setTextColor(Color.parseColor(bodyTextColor));
        open2.setTextColor(Color.parseColor(buttonTextColor));
    }

    public void Close2(View v) {
        finish();
    }

    public void OpenLink2(View v) {
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink2));
        startActivity(next);
        finish();
    }

    @Override
    public void onBackPressed() {
    }
}
