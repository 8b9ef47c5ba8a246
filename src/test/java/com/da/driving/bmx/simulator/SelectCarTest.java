/*
 * Checks that the manifest's launch intent names SelectCar. It then starts SelectCar with that
 * intent and taps its seven buttons in turn, expecting each tap to start the car screen at the
 * same index.
 */
package com.da.driving.bmx.simulator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectCarTest {

	@Test
	public void launcherStartsSelectCarWhoseButtonsOpenEachCar() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SelectCar.class.getName(), launch.getComponent().getClassName());

		SelectCar select = Robolectric.buildActivity(SelectCar.class, launch).setup().get();
		// The two arrays are parallel: index i pairs a button with the screen it must open, so
		// their orders must stay matched.
		int[] buttons = { R.id.button_car1, R.id.button_car2, R.id.button_car3, R.id.button_car4,
				R.id.button_car5, R.id.button_car6, R.id.button_car7 };
		Class<?>[] cars = { Car1.class, Car2.class, Car3.class, Car4.class, Car5.class, Car6.class,
				Car7.class };
		for (int i = 0; i < buttons.length; i++) {
			// SelectCar is never finished between taps, so one instance takes all seven clicks.
			select.findViewById(buttons[i]).performClick();
			assertEquals(cars[i].getName(),
					shadowOf(select).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
