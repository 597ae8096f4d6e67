/*
 * Shows the same extras-driven message as Dialog, from keys s1 to s5, in its own layout. Close2,
 * OpenLink2 and the back key all do the same thing: they view the s4 link in another app and
 * finish, so each of the three exits opens the link.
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

public class Dialog2 extends Activity {

    TextView Title2, MainText2;
    ImageView img2;
    Button open2;
    String texttitle2, textex2, imaglink2, buttonlink2, buttontext2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog2);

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
        // The s3 extra must be set, because it is parsed into a Uri before Glide loads it.
        Glide.with(getApplicationContext()).load(Uri.parse(imaglink2)).into(img2);

    }

    /**
     * Opens buttonlink2 and finishes, exactly as OpenLink2 does.
     */
    public void Close2(View v) {
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink2));
        startActivity(next);
        finish();
    }

    public void OpenLink2(View v) {
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink2));
        startActivity(next);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; the link is still started
        // afterwards, and finish() is called again.
        super.onBackPressed();
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonlink2));
        startActivity(next);
        finish();
    }
}
