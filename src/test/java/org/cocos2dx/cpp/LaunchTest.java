/*
 * Checks the launch chain. The application object is recorded at start, and LogoActivity starts
 * AppActivity after its delay and finishes. The game built from that intent becomes
 * AppActivity.context.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsLogoThenStartsGame() throws Exception {
		// Robolectric creates the Application before the test runs, so its onCreate has already
		// set context.
		assertSame(RuntimeEnvironment.getApplication(), CmgameApplication.context);
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());

		// The game is built with the logo's intent, so it starts as it would after the logo.
		AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		assertSame(game, AppActivity.context);
	}
}
