package com.briravan.udharkhata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.briravan.udharkhata.login_screen.LoginThroughActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stub backend on 127.0.0.1, the base-URL setting pointed at it
 * and the launcher activity created under Robolectric; the screen it shows is saved as
 * target/screen.png. Not a test: surefire runs it only when asked with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        LoginThroughActivity activity = Robolectric.buildActivity(LoginThroughActivity.class).setup().get();
        settle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getLocalClassName() + " against " + backend.baseUrl()
                + "; screen saved as target/screen.png");
    }
}
