/*
 * Launches the home screen on a fresh install, follows the app to its login screen, checks that
 * screen's texts and saves its drawing as a PNG. NATIVE graphics mode makes Robolectric draw real
 * pixels, so the saved picture shows the screen.
 */
package com.lordevia.careplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lordevia.careplan.ui.login.LoginActivity;
import com.lordevia.careplan.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the launcher on a fresh install. With no token the backend answers 105 and the app moves to
 * its login screen; this prints what that screen shows and saves its picture as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends BackendTest {

    @Test
    public void freshInstallStartsOnTheLoginScreen() throws Exception {
        // Without a stored token, the home screen's request leads the app to start the login
        // screen; Robolectric only records that intent.
        start(MainActivity.class, new Intent());
        Intent[] login = new Intent[1];
        waitFor(() -> {
            // Each pass drains every started intent and keeps a login intent if one turns up among
            // the others.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null
                        && LoginActivity.class.getName().equals(i.getComponent().getClassName())) login[0] = i;
            }
            return login[0] != null;
        });

        LoginActivity screen = start(LoginActivity.class, login[0]);
        // Runs the main looper once, so answers already posted land before the texts are read.
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        String shown = texts(root);
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:\n" + shown);
        assertTrue(shown, shown.contains("登录"));

        // setup has laid out the decor view, so it has a size; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File out = new File("target/start.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        // A non-empty file shows that the PNG was written.
        assertEquals(true, out.length() > 0);
        System.out.println("== picture: " + out.getAbsolutePath());
    }
}
