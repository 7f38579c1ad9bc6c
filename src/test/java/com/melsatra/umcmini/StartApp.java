/*
 * Runs the app's launcher activity under Robolectric and prints the text of every text view on its
 * screen. The activity class comes from the launch intent that the package manager resolves, so
 * the test follows whichever activity the manifest marks as the launcher.
 */
package com.melsatra.umcmini;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints the texts on its screen: mvn test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melsatra.umcmini");
        // Loading the class by name keeps the test free of any fixed activity class; setup() takes
        // the activity through create, start and resume.
        Class<?> activity = Class.forName(launch.getComponent().getClassName());
        print(Robolectric.buildActivity(activity.asSubclass(android.app.Activity.class), launch).setup().get()
                .getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first: a TextView, buttons included, prints its text, a group
     * recurses into its children in order, and any other view prints nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
