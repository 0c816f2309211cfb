package velnetra.dslrcamera.Blur_new.EditActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import velnetra.dslrcamera.Blur_new.EditingActivity;
import velnetra.dslrcamera.R;

/**
 * What the rotate, adjust, effect and blur screens share: a preview of EditingActivity.bit, Back,
 * which closes with no result, and Next, which hands the new image back as OverLayActivity does.
 * Each edit makes a new Bitmap, so the images on the editor's undo list stay as they were. The
 * screens with a slider handle its moves in onProgressChanged.
 */
public abstract class ToolActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected Bitmap edited;
    private ImageView tool_Preview;

    protected void BindTool() {
        findViewById(R.id.tool_Back).setOnClickListener(this);
        findViewById(R.id.tool_Next).setOnClickListener(this);
        tool_Preview = findViewById(R.id.tool_Preview);
        show(EditingActivity.bit);
    }

    protected void show(Bitmap bitmap) {
        edited = bitmap;
        tool_Preview.setImageBitmap(bitmap);
    }

    /** Stores the result in the Glob field that EditingActivity reads for this tool. */
    protected abstract void keep(Bitmap bitmap);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tool_Back:
                finish();
                break;

            case R.id.tool_Next:
                EditingActivity.bit = edited;
                keep(edited);

                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "true");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Returns a new bitmap: source drawn through the colour matrix. */
    static Bitmap filter(Bitmap source, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
