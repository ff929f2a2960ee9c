/*
 * Walks the app's screens, starting from its launcher intent. Each activity is built with the
 * intent that started it, and its content views and their background colours are printed. The
 * intent it starts after the wait becomes the next step, and the loop ends when a screen starts
 * nothing. A screen with no child views also prints the SIM path.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zj.sms.SMSInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn test -Dtest=Launch): starts the app from its launcher entry as Android
 * would, and prints what each screen shows and which activity follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.smart.Zeus2");
		while (intent != null) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("== " + screen.getSimpleName() + " shows:");
			ViewGroup content = activity.findViewById(android.R.id.content);
			for (int i = 0; i < content.getChildCount(); i++) {
				View view = content.getChildAt(i);
				// Only ColorDrawable backgrounds get a colour, printed as eight hex digits of
				// ARGB.
				String colour = view.getBackground() instanceof ColorDrawable ? String.format(
						" of colour #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
				System.out.println("   " + view.getClass().getSimpleName() + colour);
			}
			if (content.getChildCount() == 0)
				System.out.println("   no view of its own (the game's native library draws here); carrier path "
						+ SMSInfo.getSimStr());
			// The sleep and then the idle of the main looper give the screen time to start its
			// successor.
			Thread.sleep(2500);
			shadowOf(Looper.getMainLooper()).idle();
			// getNextStartedActivity takes the started intent off the queue; null ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
			System.out.println("   then starts " + (intent == null ? "nothing" : intent.getComponent()
					.getClassName()) + (activity.isFinishing() ? " and finishes" : ""));
		}
	}
}
