/*
 * Rotates the preview a quarter turn clockwise on each tap and hands the result back through
 * ToolActivity's Next.
 */
package velnetra.dslrcamera.Blur_new.EditActivity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.R;

/** Turns the image 90 degrees clockwise on each tap. */
public class RotateActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        Bind();
    }

    private void Bind() {
        BindTool();
        findViewById(R.id.rotate_Right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rotate_Right:
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // Rotates edited, the current preview, rather than EditingActivity.bit, so taps
                // add up and two taps give a half turn. A 60 by 40 image becomes 40 by 60, and
                // true filters the pixels while transforming.
                show(Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), matrix, true));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void keep(Bitmap bitmap) {
        Glob.rotateBitmap = bitmap;
    }
}
