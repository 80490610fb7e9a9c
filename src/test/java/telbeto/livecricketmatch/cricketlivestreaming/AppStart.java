/*
 * A single Robolectric test whose output is a file and console lines rather than assertions; it
 * fails only if the live list never gets an adapter within waitFor's limit or if the PNG cannot be
 * written.
 */
package telbeto.livecricketmatch.cricketlivestreaming;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import telbeto.livecricketmatch.cricketlivestreaming.Activities.MainActivity;

/**
 * The README's start command: the host's part only. Starts the feed replacement and MainActivity,
 * waits for the live list, saves target/screenshot.png and prints the texts on the screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends FeedTestBase {

    @Test
    public void start() throws IOException {
        MainActivity activity = startApp();
        // waitFor keeps idling the main looper, so an adapter set by queued work becomes visible
        // here; the limit is 10 s.
        waitFor("the live list", () -> ((RecyclerView) activity.findViewById(R.id.LiverecyclerView)).getAdapter() != null);
        View screen = activity.getWindow().getDecorView();
        // 720 by 1280 px is the configured 360 by 640 dp screen at xhdpi, where 1 dp is 2 px.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws and the test
        // fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        for (String text : texts(screen)) {
            System.out.println(text);
        }
    }
}
