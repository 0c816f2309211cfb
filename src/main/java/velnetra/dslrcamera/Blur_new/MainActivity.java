/*
 * Asks for any image with ACTION_GET_CONTENT and, when one is picked, starts EditingActivity with
 * the image's URI as a string extra named imageUri.
 */
package velnetra.dslrcamera.Blur_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The launcher: asks Android for a photo and opens the editor on it. */
public class MainActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated, so a restored launcher does not ask twice.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent editing_Intent = new Intent(this, EditingActivity.class);
            editing_Intent.putExtra("imageUri", data.getData().toString());
            startActivity(editing_Intent);
        }
        // Finishes whether or not a photo came back, so no launcher screen stays behind.
        finish();
    }
}
