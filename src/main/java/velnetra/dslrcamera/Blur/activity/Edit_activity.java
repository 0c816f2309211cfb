package velnetra.dslrcamera.Blur.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import velnetra.dslrcamera.Blur_new.SaveShare;
import velnetra.dslrcamera.Blur_new.View.Glob;

/** Shows nothing: hands the editor's captured picture on to SaveShare as Glob.finalBitmap. */
public class Edit_activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.finalBitmap = Glob.picture;
        startActivity(new Intent(this, SaveShare.class));
        finish();
    }
}
